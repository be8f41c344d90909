/*
 * Random integer and percentage helpers; randomInt orders its bounds first, so randomInt(5, 2)
 * returns 2, 3 or 4.
 */
package fr.bridemex;

public class Tools
{
	//[min,max)
	public static int randomInt(int first, int second)
	{
		int max = first < second ? second : first; 
		int min = first > second ? second : first; 

		return (int)(Math.random() * (max - min)) + min;
	}
	//n * t%
	public static int getPercent(int n, int tx)
	{ return (n * tx) / 100; }
}
