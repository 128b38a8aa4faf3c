/*
 * Holds one achievement row, filled once by the constructor: description, threshold text, unit and
 * drawable id.
 */
package pelvodex.rzucpalenie;

public class Sukces 
{
	public String opis;
	public String czas;
	public String jednostka;
	public int image_number;
        
	public Sukces(String opis, String czas, String jednostka, int number)
	{
		this.opis = opis;
		this.czas = czas;
		this.jednostka=jednostka;
		image_number=number;
	}
}
