/*
 * Starts the program by creating a Window.
 */
package fr.bridemex;

public class Main
{
	private static Window w = null;
	
	public static void main(String[] args)
	{
		w = new Window();
		if (w == null)
			return;
	}
	
}
