/*
 * Solves a linear system Ax = b of order 2, 3 or 4 with Cramer's rule and writes the solution into
 * an array the caller supplies. loese picks a fixed-size solver from b.length. Each solver expands
 * the determinant along the first row, stores it in the shared static det, and divides each
 * numerator determinant by it. Every call overwrites det, so read it right after the call it
 * belongs to.
 */
package evvivan;

/**
 * einfache Klasse zur Berechnung von Gleichungssystemen bis einschliesslich 4. Ordnung
 * lineares Gleichungssystem Ax = b
 * x ... Loesung
 * A ... Matrix
 * b ... Vektor
 * det ... Determinante
 */
public class Cramer {

	/**
	 * Holds the determinant from the latest loese2/3/4 call, also when that call returned false
	 * because it was zero.
	 */
	public static double det;
	
	/**
	 * loest das Gleichungssystem je nach Laenge von b mit loese2, loese3 oder loese4
	 * @param x Loesungsvektor, wird befuellt
	 * @param A Matrix
	 * @param b Vektor
	 * @return false, falls die Ordnung nicht unterstuetzt wird oder die Determinante 0 ist
	 */
	public static boolean loese(double []x, double [][]A, double []b) {
		// Only b's length chooses the solver; A and x are indexed up to that size, so shorter
		// arrays throw ArrayIndexOutOfBoundsException and extra entries are ignored.
		if (b.length == 2)
		{
			return loese2(x, A, b);
		}
		else if (b.length == 3)
		{
			return loese3(x, A, b);
		}
		else if (b.length == 4)
		{
			return loese4(x, A, b);
		}
		else
		{
			// Any other length, including an empty b, returns false and leaves both det and x
			// unchanged.
			return false;
		}
	}
	
	
	public static boolean loese2(double [] x, double [][] A, double [] b)
	{
		// Example: A = {{2,1},{1,3}} gives det = 2*3 - 1*1 = 5.
		det = A[0][0] * A[1][1] - A[1][0] * A[0][1];		
		
		// Only an exact zero stops the solve; a tiny nonzero determinant is still divided through.
		// On false, x is not written.
		if(det == 0)  {return false;}

		// x[0] uses A with column 0 replaced by b. With b = {5,10} and the matrix above: x[0] =
		// (5*3 - 10*1)/5 = 1 and x[1] = (2*10 - 1*5)/5 = 3.
		x[0] = (b[0] * A[1][1] - b[1]*A[0][1]) / det;
		x[1] = (A[0][0] * b[1] - A[1][0] * b[0]) / det;		

		return true;
	}
	
	public static boolean loese3(double [] x, double [][] A, double [] b)
	{
		// Expansion along row 0 with signs +, -, + over the 2x2 minors built from rows 1 and 2.
		det = (A[0][0]) * (A[1][1] * A[2][2] - A[2][1] * A[1][2]) - (A[0][1]) * (A[1][0] * A[2][2] - A[2][0] * A[1][2]) + (A[0][2]) * (A[1][0] * A[2][1] - A[2][0] * A[1][1]);
		
		if(det == 0)  {return false;}

		// Each x[j] repeats that expansion with A[i][j] swapped for b[i] in every row i.
		x[0] = (b[0] * (A[1][1] * A[2][2] - A[2][1] * A[1][2]) - (A[0][1]) * (b[1] * A[2][2] - b[2] * A[1][2]) + (A[0][2]) * (b[1] * A[2][1] - b[2] * A[1][1])) / det;
		x[1] = ((A[0][0]) * (b[1] * A[2][2] - b[2] * A[1][2]) - b[0] * (A[1][0] * A[2][2] - A[2][0] * A[1][2]) + (A[0][2]) * (A[1][0] * b[2] - A[2][0] * b[1])) / det;
		x[2] = ((A[0][0]) * (A[1][1] * b[2] - A[2][1] * b[1]) - (A[0][1]) * (A[1][0] * b[2] - A[2][0] * b[1]) + b[0] * (A[1][0] * A[2][1] - A[2][0] * A[1][1])) / det;
		
		return true;
	}
	
	public static boolean loese4(double [] x, double [][] A, double [] b)
	{
		// Expansion along row 0 into four 3x3 minors with signs +, -, +, -; each minor is again
		// expanded along its first row, row 1 of A.
		det = (A[0][0]) * ((A[1][1]) * (A[2][2] * A[3][3] - A[3][2] * A[2][3]) - (A[1][2]) * (A[2][1] * A[3][3] - A[3][1] * A[2][3]) + A[1][3] * (A[2][1] * A[3][2] - A[3][1] * A[2][2]))
			- (A[0][1]) * ((A[1][0]) * (A[2][2] * A[3][3] - A[3][2] * A[2][3]) - (A[1][2]) * (A[2][0] * A[3][3] - A[3][0] * A[2][3]) + A[1][3] * (A[2][0] * A[3][2] - A[3][0] * A[2][2]))
			+ (A[0][2]) * ((A[1][0]) * (A[2][1] * A[3][3] - A[3][1] * A[2][3]) - (A[1][1]) * (A[2][0] * A[3][3] - A[3][0] * A[2][3]) + A[1][3] * (A[2][0] * A[3][1] - A[3][0] * A[2][1]))
			- (A[0][3]) * ((A[1][0]) * (A[2][1] * A[3][2] - A[3][1] * A[2][2]) - (A[1][1]) * (A[2][0] * A[3][2] - A[3][0] * A[2][2]) + A[1][2] * (A[2][0] * A[3][1] - A[3][0] * A[2][1]));
		
		if(det == 0) {return false;}
		
		// Same nesting as det, with column 0 replaced by b: b[0] stands at the top level and
		// b[1..3] inside the minors.
		x[0] = (b[0] * ((A[1][1]) * (A[2][2] * A[3][3] - A[3][2] * A[2][3]) - (A[1][2]) * (A[2][1] * A[3][3] - A[3][1] * A[2][3]) + A[1][3] * (A[2][1] * A[3][2] - A[3][1] * A[2][2])) 
			- (A[0][1]) * (b[1] * (A[2][2] * A[3][3] - A[3][2] * A[2][3]) - (A[1][2]) * (b[2] * A[3][3] - b[3] * A[2][3]) + A[1][3] * (b[2] * A[3][2] - b[3] * A[2][2])) 
			+ (A[0][2]) * (b[1] * (A[2][1] * A[3][3] - A[3][1] * A[2][3]) - (A[1][1]) * (b[2] * A[3][3] - b[3] * A[2][3]) + A[1][3] * (b[2] * A[3][1] - b[3] * A[2][1])) 
			- (A[0][3]) * (b[1] * (A[2][1] * A[3][2] - A[3][1] * A[2][2]) - (A[1][1]) * (b[2] * A[3][2] - b[3] * A[2][2]) + A[1][2] * (b[2] * A[3][1] - b[3] * A[2][1]))) / det;

		x[1] = ((A[0][0]) * (b[1] * (A[2][2] * A[3][3] - A[3][2] * A[2][3]) - (A[1][2]) * (b[2] * A[3][3] - b[3] * A[2][3]) + A[1][3] * (b[2] * A[3][2] - b[3] * A[2][2])) 
			- b[0] * ((A[1][0]) * (A[2][2] * A[3][3] - A[3][2] * A[2][3]) - (A[1][2]) * (A[2][0] * A[3][3] - A[3][0] * A[2][3]) + A[1][3] * (A[2][0] * A[3][2] - A[3][0] * A[2][2])) 
			+ (A[0][2]) * ((A[1][0]) * (b[2] * A[3][3] - b[3] * A[2][3]) - b[1] * (A[2][0] * A[3][3] - A[3][0] * A[2][3]) + A[1][3] * (A[2][0] * b[3] - A[3][0] * b[2])) 
			- (A[0][3]) * (A[1][0] * (b[2] * A[3][2] - b[3] * A[2][2]) - b[1] * (A[2][0] * A[3][2] - A[3][0] * A[2][2]) + A[1][2] * (A[2][0] * b[3] - A[3][0] * b[2]))) / det;

		x[2] = ((A[0][0]) * (A[1][1] * (b[2] * A[3][3] - b[3] * A[2][3]) - b[1] * (A[2][1] * A[3][3] - A[3][1] * A[2][3]) + A[1][3] * (A[2][1] * b[3] - A[3][1] * b[2])) 
			- (A[0][1]) * (A[1][0] * (b[2] * A[3][3] - b[3] * A[2][3]) - b[1] * (A[2][0] * A[3][3] - A[3][0] * A[2][3]) + A[1][3] * (A[2][0] * b[3] - A[3][0] * b[2])) 
			+ b[0] * (A[1][0] * (A[2][1] * A[3][3] - A[3][1] * A[2][3]) - A[1][1] * (A[2][0] * A[3][3] - A[3][0] * A[2][3]) + A[1][3] * (A[2][0] * A[3][1] - A[3][0] * A[2][1])) 
			- (A[0][3]) * (A[1][0] * (A[2][1] * b[3] - A[3][1] * b[2]) - A[1][1] * (A[2][0] * b[3] - A[3][0] * b[2]) + b[1] * (A[2][0] * A[3][1] - A[3][0] * A[2][1]))) / det;		
		
		x[3] = ((A[0][0]) * (A[1][1] * (A[2][2] * b[3] - A[3][2] * b[2]) - A[1][2] * (A[2][1] * b[3] - A[3][1] * b[2]) + b[1] * (A[2][1] * A[3][2] - A[3][1] * A[2][2])) 
			- (A[0][1]) * (A[1][0] * (A[2][2] * b[3] - A[3][2] * b[2]) - A[1][2] * (A[2][0] * b[3] - A[3][0] * b[2]) + b[1] * (A[2][0] * A[3][2] - A[3][0] * A[2][2])) 
			+ (A[0][2]) * (A[1][0] * (A[2][1] * b[3] - A[3][1] * b[2]) - A[1][1] * (A[2][0] * b[3] - A[3][0] * b[2]) + b[1] * (A[2][0] * A[3][1] - A[3][0] * A[2][1])) 
			- b[0] * (A[1][0] * (A[2][1] * A[3][2] - A[3][1] * A[2][2]) - A[1][1] * (A[2][0] * A[3][2] - A[3][0] * A[2][2]) + A[1][2] * (A[2][0] * A[3][1] - A[3][0] * A[2][1]))) / det;		
		
		// All four entries of x have been written only when this point is reached.
		return true;
	}
}
