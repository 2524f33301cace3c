package com.peltanex.littlewarbattles.util;

/** The logger under the name most callers use; getInstance() and instance() come from Logger. */
public abstract class Logger2 extends Logger {
}
