/*
 * Tests Simulator with both integrators: a damped oscillator against its closed form, the exact
 * quadratic for y'=t, where the time grid ends, and the Einachser model at rest and when driven.
 * The integrator is given its model through registriereModell before each Simulator is built.
 */
package simulator;

import static org.junit.Assert.*;

import integrator.EulerIntegrator;
import integrator.RuKuIntegrator;
import integrator.iIntegrator;

import modell.EinachserModell;
import modell.LinearerSchwinger;
import modell.iModell;

import org.junit.Test;

public class SimulatorTest{

	private Simulator simulator(iModell modell, iIntegrator integrator){
		integrator.registriereModell(modell);
		return(new Simulator(modell, integrator));
	}

	// groesste Abweichung von x(t)=e^(-dt)(cos(wt)+d/w sin(wt)) mit m 1, C 4, D 0.5, x0 1, v0 0
	private double fehlerSchwinger(iIntegrator integrator, double dt){
		Simulator simulator=simulator(new LinearerSchwinger(), integrator);
		simulator.simulieren(new double[]{1.0, 4.0, 0.5}, new double[]{1.0, 0.0}, 0.0, 5.0, dt);
		// d=0.25 is half of D for m 1, and w=sqrt(4-d*d) is the damped angular frequency in the
		// closed form.
		double d=0.25, w=Math.sqrt(4.0-d*d), fehler=0.0;
		for(int i=0; i<simulator.t.length; i++){
			double t=simulator.t[i];
			double x=Math.exp(-d*t)*(Math.cos(w*t)+d/w*Math.sin(w*t));
			fehler=Math.max(fehler, Math.abs(simulator.y[0][i]-x));
		}
		return(fehler);
	}

	@Test
	public void schwingerGegenGeschlosseneLoesung(){
		assertTrue(fehlerSchwinger(new RuKuIntegrator(), 0.001)<1e-9);
		double grob=fehlerSchwinger(new EulerIntegrator(), 0.002), fein=fehlerSchwinger(new EulerIntegrator(), 0.001);
		assertTrue(fein<0.01);
		// Euler's error is first order, so halving dt from 0.002 to 0.001 should about halve the
		// error, and the ratio must lie within 2 plus or minus 0.2.
		assertEquals(2.0, grob/fein, 0.2);
	}

	@Test
	public void endzeitErreichtUndAngebrochenerSchrittEntfaellt(){
		Simulator simulator=simulator(new LinearerSchwinger(), new RuKuIntegrator());
		simulator.simulieren(new double[]{1.0, 4.0, 0.5}, new double[]{1.0, 0.0}, 0.0, 1.0, 0.3);
		// From 0 to 1 in steps of 0.3 the grid is 0, 0.3, 0.6, 0.9, and no partial step to 1.0 is
		// added; from 0 to 0.3 in steps of 0.1 the end 0.3 must still be reached, although 3*0.1
		// is not exactly 0.3 in binary.
		assertEquals(4, simulator.t.length);
		assertEquals(0.9, simulator.t[3], 1e-12);
		simulator.simulieren(new double[]{1.0, 4.0, 0.5}, new double[]{1.0, 0.0}, 0.0, 0.3, 0.1);
		assertEquals(4, simulator.t.length);
		assertEquals(0.3, simulator.t[3], 1e-12);
	}

	// y'=t: Runge-Kutta ist exakt, y(t)=t^2/2, wenn jeder Schritt bei der Zeit von y_alt beginnt
	@Test
	public void zeitschrittBeginntBeiAlterZeit(){
		iModell modell=new iModell(){
			public int holeAnzahlGleichungen(){ return(1); }
			public double[] berechneRechteSeite(double[] y, double t){ return(new double[]{t}); }
			public void setzeParameter(double[] parameter){}
		};
		Simulator simulator=simulator(modell, new RuKuIntegrator());
		// Parameters are null because setzeParameter of this model ignores them.
		simulator.simulieren(null, new double[]{0.0}, 0.0, 1.0, 0.1);
		assertEquals(0.5, simulator.y[0][simulator.t.length-1], 1e-12);
	}

	@Test
	public void einachserRuhtAufrechtUndEingangIstBegrenzt(){
		Simulator simulator=simulator(new EinachserModell(), new RuKuIntegrator());
		// A zero state with parameters 500 and 10 must stay at rest over 0.1 s, which is 5000
		// steps.
		simulator.simulieren(new double[]{500.0, 10.0}, new double[5], 0.0, 0.1, 0.00002);
		for(int k=0; k<5; k++)
			assertEquals(0.0, simulator.y[k][simulator.t.length-1], 1e-12);

		simulator.simulieren(new double[]{1e6, 0.0}, new double[]{0.0, 0.0, 0.5, 0.0, 0.0}, 0.0, 0.005, 0.00002);
		// Started with y[2]=0.5 and a first parameter of 1e6, y[4] must still end within 0.05 of
		// 10.
		assertEquals(10.0, simulator.y[4][simulator.t.length-1], 0.05);
	}
}
