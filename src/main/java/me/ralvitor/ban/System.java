/*
 * Holds the chat prefix; the class name shadows java.lang.System in this package.
 */
package me.ralvitor.ban;

public class System {

	public static String Prefix = "§7";
	public static long serverStart;
	
	
	
	
}
