/*
 * Tunes two model parameters with a genetic algorithm, then animates the result in a Processing
 * window. A button click runs the whole optimization inside the click handler. FehlerEinachser
 * decodes each gene into the two parameters, simulates a short run and scores it, and Generation
 * breeds and ranks genes over 30 rounds. The best parameters are then simulated once more over a
 * longer span. While AKTIV is set, draw plays back angle samples from that last run; the one
 * simulator is shared by every evaluation, so its arrays always hold the most recent run.
 */
import animation.EinachserAnimation;

import gartavo.Fehlerfunktion;
import gartavo.Gen;
import gartavo.Generation;
import gartavo.Graycode;
import gartavo.Zufall;

import integrator.RuKuIntegrator;

import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import konstanten.Konst;

import modell.EinachserModell;

import processing.core.PApplet;

import simulator.Simulator;

public class Einachser extends PApplet{

	Graycode graycode=new Graycode(this);
	Zufall zufall=new Zufall(this, 0L);
	PApplet pap=this;
	/**
	 * Stored samples skipped per frame; at frameRate 10 this advances 2000 samples per second.
	 */
	int SPEED=200;
	double phi1=0.0;
	double phi2=0.0;
	int position=0;
	/**
	 * Toggled by the button listener and read in draw, which run on different threads, hence
	 * volatile.
	 */
	volatile boolean AKTIV=false;
	Button knopf;
	
	EinachserAnimation 	animation;
	EinachserModell 		modell;
	RuKuIntegrator 		integrator;
	Simulator	simulator;
	
	/**
	 * Current parameters and their search ranges; the genetic algorithm maps gene bits into
	 * [0,1000] and [0,100].
	 */
	double[] parameter={500.0, 10.0};
	double[] min_parameter={0.0,0.0};
	double[] max_parameter={1000.0, 100.0};
	double[] anfangsbedingungen={0.0, 0.0, 0.5, 0.0, 0.0};

	int index=0;
	
	/**
	 * Wires model, integrator and simulator once; nothing is simulated until the first click, so
	 * draw shows angles 0,0 until then.
	 */
	public void setup(){
		setLayout(null);
		knopf=new Button("Animation");
		knopf.setBounds(10, 300, 120 ,30);
		knopf.addActionListener(new Knopflauscher());
		this.add(knopf);

		modell=new EinachserModell();
		modell.setzeParameter(parameter);
		integrator=new RuKuIntegrator();
		integrator.registriereModell(modell);
		simulator=new Simulator(modell, integrator);

		animation=new EinachserAnimation(this);
		size(Konst.BREITE, Konst.HOEHE);
		frameRate(10);

	}

	public void draw(){
		clear();
		strokeWeight(2);
		// Draws the current angles before advancing; when index runs past the last time sample it
		// wraps to 0, so playback loops.
		animation.draw(phi1, phi2);
		if(AKTIV){
			// Rows 0 and 2 of the simulator output are drawn as the wheel and body angles.
			phi1=simulator.y[0][index];
			phi2=simulator.y[2][index];
			index+=SPEED;
			if(index>=simulator.t.length)
				index=0;
		}
		knopf.repaint();
	}

	private class Knopflauscher implements ActionListener{
		public void actionPerformed(ActionEvent ee){
			// Starting runs the optimization and recolors the button red; stopping only recolors
			// it green; AKTIV flips in both cases.
			if(!AKTIV){
				index=0;
				FehlerEinachser fehlerfunktion=new FehlerEinachser();
				int anzahlgene   =30;
				int anzahlbeste  =5;
				int anzahlstellen=48;
				int sooftmutieren=20;
				System.out.println("Generation erzeugen");
				// The constructor already scores and ranks the first random population.
				Generation generation=new Generation(pap, anzahlgene, anzahlbeste, anzahlstellen, sooftmutieren, zufall, fehlerfunktion);
				System.out.println("Optimierung beginnen");
				
				int MAXDURCHLAEUFE=30;
				for(int i=0; i<MAXDURCHLAEUFE; i++){
					System.out.println("BESTES ERGEBNIS BEI DURCHLAUF Nr."+i+":");
					Gen bestesgen=generation.beste[0];
					fehlerfunktion.berechneUndZeige(bestesgen);
					// No breeding after the last report, since its result would never be printed.
					if(i<(MAXDURCHLAEUFE-1))
						generation.neueGeneration();
				}
				// berechneUndZeige left testparameter holding the decoded best gene.
				parameter[0]=fehlerfunktion.testparameter[0];
				parameter[1]=fehlerfunktion.testparameter[1];
				// Must follow the loop, because every evaluation overwrote the shared simulator
				// arrays with 0.1 runs; this one spans 0 to 2.0 with step 0.00002.
				simulator.simulieren(parameter, anfangsbedingungen, 0.0, 2.0, 0.00002);
				knopf.setBackground(Color.RED);
			}
			else{
				knopf.setBackground(Color.GREEN);
			}
			AKTIV=!AKTIV;
		}
	}
	
	static public void main(String passedArgs[]) {
    // Launches the sketch by class name, appending any command line arguments.
    String[] appletArgs = new String[] { "Einachser" };
    if (passedArgs != null) {
      PApplet.main(PApplet.concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }

	/**
	 * Scores a gene by the sum of squares of simulator.y[2] over a 0 to 0.1 run; Generation keeps
	 * the smallest scores. With 48 bits and two parameters each gets 24 bits.
	 */
	public class FehlerEinachser implements Fehlerfunktion{
		public double[] testparameter={0.0, 0.0};
		
		public double berechne(Gen gen){
			graycode.gray2doublearr(testparameter, gen.arr, min_parameter, max_parameter);
			simulator.simulieren(testparameter, anfangsbedingungen, 0.0, 0.1, 0.00002);
			double FEHLER=0.0;
			for(int i=0; i<simulator.y[2].length; i++)
				FEHLER+=simulator.y[2][i]*simulator.y[2][i];
			return(FEHLER);
		}

		/**
		 * Same score as berechne, but also prints the error and both decoded values.
		 */
		public double berechneUndZeige(Gen gen){
			graycode.gray2doublearr(testparameter, gen.arr, min_parameter, max_parameter);
			simulator.simulieren(testparameter, anfangsbedingungen, 0.0, 0.1, 0.00002);
			double FEHLER=0.0;
			for(int i=0; i<simulator.y[2].length; i++)
				FEHLER+=simulator.y[2][i]*simulator.y[2][i];
			System.out.println("AKTUELLER FEHLER:"+FEHLER);
			System.out.println("P_ANTEIL:"+testparameter[0]);
			System.out.println("D_ANTEIL:"+testparameter[1]);
			return(FEHLER);
		}
	}
}
