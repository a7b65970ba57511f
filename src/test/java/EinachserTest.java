/*
 * Starts the Einachser sketch in its own window and checks the window size, the button's label and
 * bounds, and three pixel colours. It then runs a Generation with seed 0 for 29 rounds and expects
 * a button press to put that run's best gene, decoded over min_parameter..max_parameter, into
 * parameter, and to start a simulation from 0 to 2 in steps of 0.00002. It checks that a drawn
 * frame shows angles from a step that is a multiple of SPEED, and that a second press switches the
 * sketch off. Drawing is paused with noLoop and a 300 ms sleep before each state or pixel read.
 */
import static org.junit.Assert.*;

import gartavo.Generation;
import gartavo.Graycode;
import gartavo.Zufall;

import java.awt.Color;
import java.awt.Rectangle;

import org.junit.Test;

import processing.core.PApplet;

public class EinachserTest{

	/**
	 * Polls every 50 ms, at most 400 times (about 20 s), until frameCount reaches bild; the assert
	 * then fails the test instead of letting it hang.
	 */
	private void warte(Einachser sketch, int bild) throws InterruptedException{
		for(int i=0; i<400 && sketch.frameCount<bild; i++)
			Thread.sleep(50);
		assertTrue(sketch.frameCount>=bild);
	}

	private void pruefeFarbe(Einachser sketch, int x, int y, int farbe){
		// Masking with 0xFFFFFF drops the alpha byte of the ARGB pixel, so farbe is compared as
		// plain RGB.
		assertEquals(farbe, sketch.get(x, y)&0xFFFFFF);
	}

	@Test
	public void fensterTunenAnimierenUndStoppen() throws Exception{
		Einachser sketch=new Einachser();
		PApplet.runSketch(new String[]{"Einachser"}, sketch);
		warte(sketch, 3);
		assertEquals(600, sketch.width);
		assertEquals(400, sketch.height);
		assertEquals("Animation", sketch.knopf.getLabel());
		assertEquals(new Rectangle(10, 300, 120, 30), sketch.knopf.getBounds());
		sketch.noLoop();
		Thread.sleep(300);
		pruefeFarbe(sketch, 5, 200, 0x0000FF);		// Boden
		pruefeFarbe(sketch, 328, 100, 0x00FF00);	// Rumpf
		pruefeFarbe(sketch, 300, 185, 0xFF0000);	// Speiche des Rades
		sketch.loop();

		// Gleicher Lauf mit gleichem seed: das beste Gen der letzten Generation
		Generation generation=new Generation(sketch, 30, 5, 48, 20, new Zufall(sketch, 0L), sketch.new FehlerEinachser());
		for(int i=0; i<29; i++)
			generation.neueGeneration();
		double[] erwartet=new double[2];
		new Graycode(sketch).gray2doublearr(erwartet, generation.beste[0].arr, sketch.min_parameter, sketch.max_parameter);

		// The press goes through the first listener with a null event, and the expected parameters
		// were computed before it from the same seed.
		sketch.knopf.getActionListeners()[0].actionPerformed(null);
		assertTrue(sketch.AKTIV);
		assertArrayEquals(erwartet, sketch.parameter, 0.0);
		for(int i=0; i<2; i++)
			assertTrue(sketch.parameter[i]>=sketch.min_parameter[i] && sketch.parameter[i]<=sketch.max_parameter[i]);
		double[] t=sketch.simulator.t;
		assertEquals(0.00002, t[1]-t[0], 1e-12);
		assertEquals(2.0, t[t.length-1], 1e-9);
		assertEquals(Color.RED, sketch.knopf.getBackground());

		int bild=sketch.frameCount;
		warte(sketch, bild+3);
		sketch.noLoop();
		Thread.sleep(300);
		int gefunden=-1;
		// Only steps that are multiples of SPEED are searched, and the == comparison requires the
		// shown phi1 and phi2 to be exactly the stored y[0] and y[2] entries.
		for(int k=sketch.SPEED; k<t.length; k+=sketch.SPEED)
			if(sketch.simulator.y[0][k]==sketch.phi1 && sketch.simulator.y[2][k]==sketch.phi2)
				gefunden=k;
		assertTrue(gefunden>0);
		sketch.loop();

		sketch.knopf.getActionListeners()[0].actionPerformed(null);
		assertFalse(sketch.AKTIV);
		assertEquals(Color.GREEN, sketch.knopf.getBackground());
	}
}
