/*
 * Cell types with fixed int codes 0 to 3, as stored in the map grid.
 */
package fr.bridemex;

public enum Tile
{
    SOL(0),
    MUR(1),
    SORTIE(2),
    ROBOT(3);

    private int value = 0;

    Tile(final int code)
    {
        value = code;
    }
    public int toInt()
    { return value; }
}
