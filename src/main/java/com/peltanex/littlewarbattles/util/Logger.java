package com.peltanex.littlewarbattles.util;

public abstract class Logger{
	private LogLevel level;

	public Logger(){
		int defaultLevel = LevelCodes.DEFAULT;
		// The level is always INFO here; the local default code is read but never used.
		level = LogLevel.INFO;
	}
	
	public abstract void write(LogLevel level, String msg);
	
	public final void log(String msg){
		write(level, msg);
	}
	
	
}
