/*
 * Checks the order of the Linien transformations into inertial and pixel coordinates.
 */
package evvivan;

import static org.junit.Assert.*;

import org.junit.Test;

public class LinienTest{

	@Test
	public void erstDrehenDannVerschiebenDannPixel(){
		Linien linien=new Linien(null);
		linien.add(1.0, 0.0, 0.0, 1.0);
		// Rotating (1,0) by 90 degrees gives (0,1), shifted to (10,21); (0,1) turns to (-1,0),
		// shifted to (9,20).
		linien.transformToInert(10.0, 20.0, Math.PI/2.0);
		assertArrayEquals(new double[]{10.0, 21.0, 9.0, 20.0}, linien.linienInert.get(0), 1e-12);

		linien.linienInert.set(0, new double[]{0.0, 1.0, 0.0, 1.0});
		linien.transformToPixel(100.0, 0, 50, 800, 600);
		assertEquals(450, linien.linienPixel.get(0)[1]);
	}
}
