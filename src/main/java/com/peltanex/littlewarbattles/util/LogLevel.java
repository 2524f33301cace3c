/*
 * The three log severities that Logger.write receives and GdxLogger prints by name.
 */
package com.peltanex.littlewarbattles.util;

public enum LogLevel {INFO,WARNING,CRITICAL};
