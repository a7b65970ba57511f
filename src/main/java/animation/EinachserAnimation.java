/*
 * Draws a wheel, a rectangular body and a ground line from two angles. The constructor builds the
 * shapes once in local coordinates. Each draw call moves the wheel by its roll angle and the body
 * by its tilt angle. It then maps both shapes to pixels and draws them.
 */
package animation;

import evvivan.Linien;

import konstanten.Konst;

import processing.core.PApplet;

public class EinachserAnimation{
	private PApplet pap;
	private Linien rad, rumpf, boden;
	
	public EinachserAnimation(PApplet pap){
		this.pap=pap;
		rad   =new Linien(pap);
		rumpf =new Linien(pap);
		boden =new Linien(pap);
		
		// Four edges of a rectangle b wide, running from y=-d to y=h-d.
		rumpf.add( Konst.b*0.5,   Konst.h-Konst.d,   -Konst.b*0.5,    Konst.h-Konst.d);
		rumpf.add( Konst.b*0.5,   Konst.h-Konst.d,    Konst.b*0.5,   -Konst.d);
		rumpf.add( Konst.b*0.5,  -Konst.d,           -Konst.b*0.5,   -Konst.d);
		rumpf.add(-Konst.b*0.5,   Konst.h-Konst.d,   -Konst.b*0.5,   -Konst.d);
		// Speichen des Rades
		double beta=0.0;
		// Eight spokes, 45 degrees apart.
		for(int i=0; i<8; i++){
			double xx=Konst.r*Math.cos(beta);
			double yy=Konst.r*Math.sin(beta);
			rad.add(0.0, 0.0, xx, yy);
			beta+=Math.PI/4.0;
		}
		// Umfang des Rades als Polygonzug
		beta=0.0;
		double xx_alt=Konst.r, yy_alt=0.0;
		// Chords in 15-degree steps that end back at (r,0).
		for(int i=1; i<=25; i++){
			double xx=Konst.r*Math.cos(beta);
			double yy=Konst.r*Math.sin(beta);
			rad.add(xx_alt, yy_alt, xx, yy);
			beta+=Math.PI/12.0;
			xx_alt=xx;
			yy_alt=yy;
		}
		boden.add(-2.0, 0.0, 2.0, 0.0);
	}
	
	public void draw(double phi1, double phi2){
		// The wheel centre moves by -r per radian of phi1 at height r; the body origin lies d from
		// it along phi2, so phi2=0 puts it straight above at height r+d.
		double xs1=-phi1*Konst.r;
		double ys1=+Konst.r;
		double xs2=xs1-Math.sin(phi2)*Konst.d;
		double ys2=ys1+Math.cos(phi2)*Konst.d;
		boden. transformToInert(0.0, 0.0, 0.0);
		boden. transformToPixel(Konst.skalierung, Konst.XOFF, Konst.YOFF, Konst.BREITE, Konst.HOEHE);
		rad.   transformToInert(xs1, ys1, phi1);
		rad.   transformToPixel(Konst.skalierung, Konst.XOFF, Konst.YOFF, Konst.BREITE, Konst.HOEHE);
		rumpf. transformToInert(xs2, ys2, phi2);
		rumpf. transformToPixel(Konst.skalierung, Konst.XOFF, Konst.YOFF, Konst.BREITE, Konst.HOEHE);

		boden.draw(0, 0, 255);
		rumpf.draw(0, 255, 0);
		rad.draw(255, 0, 0);
	}
}
