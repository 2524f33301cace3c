/*
 * Creates one shared GdxLogger lazily, on the first call to getInstance or instance. Every helper
 * forwards to the subclass's write. log(String) uses the instance level, which the constructor
 * sets to INFO.
 */
package com.peltanex.littlewarbattles.util;

public abstract class Logger{
	private static Logger instance;
	private LogLevel level;

	public static Logger getInstance(){
		if (instance == null) instance = new GdxLogger();
		return instance;
	}

	public static Logger instance(){
		return getInstance();
	}

	public Logger(){
		int defaultLevel = LevelCodes.DEFAULT;
		level = LogLevel.INFO;
	}
	
	public abstract void write(LogLevel level, String msg);
	
	public final void log(String msg){
		write(level, msg);
	}

	public final void log(LogLevel level, String msg){
		write(level, msg);
	}

	public final void error(String msg){
		write(LogLevel.CRITICAL, msg);
	}
	
	
}
