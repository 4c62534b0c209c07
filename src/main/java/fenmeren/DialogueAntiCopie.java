/*
 * Shows the activation dialog for the software: it displays a serial number, takes an activation
 * key typed by the user, and checks it in fin() against a value built from two digits of that
 * serial. A match records the activation, through Fenmeren.ecritureBaseRegistre() when
 * Fenmeren.systemType is "W" and otherwise by writing serialized values under Start.javaHome. A
 * wrong key deletes the activation file and ends the program. The Valider button, the Enter key
 * and closing the window all lead to fin(). A window-activation listener finishes activation when
 * Fenmeren.etapeActivation is 1, and the "Ou" label resets activation and exits.
 */
package fenmeren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Every component is placed with absolute bounds inside null layouts. jPanel1 groups the
 * manual-activation controls and jPanel2 holds the automatic-activation button.
 */
public class DialogueAntiCopie extends JDialog {
	private static final long serialVersionUID = 3134529619839180456L;
	JPanel panel1 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLlblsNumSerie = new JLabel();
	JTextField jTextFieldCleActivation = new JTextField();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JButton jBtnValider = new JButton();
	JButton jBtnBoutiques = new JButton();
	JButton jBtnActivationAutomatiquement = new JButton();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JTextField jLabelNumSerie = new JTextField();
	JLabel jLabel11 = new JLabel();

	/**
	 * Any exception from jbInit() is printed and swallowed, so the dialog can come back only
	 * partly built.
	 */
	public DialogueAntiCopie(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			// jbInit() later switches the close operation to DO_NOTHING_ON_CLOSE, so this setting
			// does not last past construction.
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public DialogueAntiCopie() {
		// Uses a fresh Frame as owner and builds a non-modal dialog titled from Start's name and
		// version fields.
		this(new Frame(), Start.sNomLogiciel + " V" + Start.sNumVersion, false);
	}

	private void jbInit() throws Exception {
		panel1.setLayout(null);
		this.getContentPane().setLayout(null);
		jLabel1.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jLabel1.setToolTipText("");
		jLabel1
				.setText("Pour terminer l'installation du logiciel, rendez-vous");
		jLabel1.setBounds(new Rectangle(22, 15, 311, 15));
		jLabel2.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jLabel2.setText("ou contactez ");
		jLabel2.setBounds(new Rectangle(22, 221, 323, 14));
		jLabel3.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jLabel3.setText("et indiquez le numéro de série ci-dessus.");
		jLabel3.setBounds(new Rectangle(22, 242, 337, 17));
		jLabel4.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jLabel4.setText("Numéro de série :");
		jLabel4.setBounds(new Rectangle(22, 89, 188, 15));
		jLlblsNumSerie.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jLlblsNumSerie.setText("Entrez votre clé d'activation :");
		jLlblsNumSerie.setBounds(new Rectangle(34, 178, 294, 16));
		jTextFieldCleActivation
				.setFont(new java.awt.Font("Times New Roman", 0, 12));
		// fin() parses this text with Double.parseDouble, so the user has to replace it with
		// digits or leave it empty before validating.
		jTextFieldCleActivation.setText("jTextFieldCleActivation");
		jTextFieldCleActivation.setBounds(new Rectangle(22, 171, 301, 20));
		jTextFieldCleActivation.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				jTextFieldCleActivation_keyReleased(e);
			}
		});
		jTextFieldCleActivation.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jTextFieldCleActivation_mouseClicked(e);
			}
		});
		jLabel6.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jLabel6.setText("24h/24 ");
		jLabel6.setBounds(new Rectangle(22, 37, 177, 18));
		jLabel7.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jLabel7.setText("et 7j/7, sur notre site " + Fenmeren.sSiteWeb);
		jLabel7.setBounds(new Rectangle(57, 37, 214, 17));
		jLabel8.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jLabel8.setText("menu Support et sous-menu Clés d'activation");
		jLabel8.setBounds(new Rectangle(22, 62, 337, 15));
		// Runs fin() first; on a wrong key fin() exits the program, so the dispose() call is
		// reached only after a matching key.
		jBtnValider.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fin();
				dispose();
			}
		});
		jBtnValider.setBounds(new Rectangle(137, 273, 84, 18));
		jBtnValider.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jBtnValider.setText("Valider");
		jBtnValider
				.addMouseListener(new DialogueAntiCopie_jBtnValider_mouseAdapter(
						this));
		this
				.addWindowListener(new DialogueAntiCopie_this_windowAdapter(
						this));
		this.setResizable(false);
		jBtnBoutiques.setBounds(new Rectangle(27, 279, 84, 18));
		jBtnBoutiques.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jBtnBoutiques.setText("Boutiques");
		jBtnBoutiques.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jBtnBoutiques_mouseClicked(e);
			}
		});
		jBtnActivationAutomatiquement
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						activationAutomatique();
					}
				});
		jBtnActivationAutomatiquement.setBounds(new Rectangle(109, 18, 147, 23));
		jBtnActivationAutomatiquement.setFont(new java.awt.Font(
				"Times New Roman", 0, 12));
		jBtnActivationAutomatiquement.setText("Activation automatique");
		jBtnActivationAutomatiquement.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jBtnActivationAutomatiquement_mouseClicked(e);
			}
		});
		jPanel1.setBackground(SystemColor.control);
		jPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
		jPanel1.setBounds(new Rectangle(13, 34, 356, 300));
		jPanel1.setLayout(null);
		jPanel2.setBackground(SystemColor.control);
		jPanel2.setBorder(BorderFactory.createRaisedBevelBorder());
		jPanel2.setBounds(new Rectangle(13, 381, 356, 59));
		jPanel2.setLayout(null);
		jLabel5.setFont(new java.awt.Font("Times New Roman", 0, 11));
		jLabel5.setText("Activation manuelle :");
		jLabel5.setBounds(new Rectangle(13, 18, 140, 16));
		jLabel9.setFont(new java.awt.Font("Times New Roman", 0, 11));
		jLabel9.setText("Activation automatique :");
		jLabel9.setBounds(new Rectangle(13, 365, 150, 14));
		jLabel10.setFont(new java.awt.Font("Times New Roman", 1, 11));
		jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel10.setText("Ou");
		jLabel10.setBounds(new Rectangle(167, 341, 48, 20));
		jLabel10.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jLabel10_mouseClicked(e);
			}
		});
		jLabelNumSerie.setBackground(Color.green);
		jLabelNumSerie.setFont(new java.awt.Font("Times New Roman", 1, 14));
		jLabelNumSerie.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelNumSerie.setBounds(new Rectangle(22, 110, 301, 20));
		jLabel11.setFont(new java.awt.Font("Times New Roman", 0, 12));
		jLabel11.setText("ou contactez");
		jLabel11.setBounds(new Rectangle(22, 199, 266, 14));
		panel1.add(jBtnBoutiques, null);
		panel1.add(jLlblsNumSerie, null);
		panel1.add(jPanel1, null);
		jPanel1.add(jLabelNumSerie, null);
		jPanel1.add(jTextFieldCleActivation, null);
		jPanel1.add(jLabel7, null);
		jPanel1.add(jLabel3, null);
		jPanel1.add(jLabel8, null);
		jPanel1.add(jLabel1, null);
		jPanel1.add(jLabel4, null);
		jPanel1.add(jLabel6, null);
		jPanel1.add(jLabel11, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(jBtnValider, null);
		panel1.add(jLabel5, null);
		panel1.add(jPanel2, null);
		jPanel2.add(jBtnActivationAutomatiquement, null);
		panel1.add(jLabel9, null);
		panel1.add(jLabel10, null);
		this.getContentPane().add(panel1, null);
		panel1.setBounds(new Rectangle(13, 2, 394, 456));
		Toolkit.getDefaultToolkit().getImage("cal2.gif");
		jBtnBoutiques.setVisible(false);
		// Fenmeren.pays must be non-null here. If it is neither "Belgique" nor "France", jLabel2
		// keeps its default text "ou contactez ".
		if (Fenmeren.pays.compareTo("Belgique") == 0) {
			jLabel2.setText("Contactez ACME au " + Fenmeren.sTel + ",");
		}
		if (Fenmeren.pays.compareTo("France") == 0) {
			jLabel2.setText("contactez ACME au 00 00 00 00 00 ou au "
					+ Fenmeren.sTel + ",");
		}
		// The dialog is not closed directly. Instead the windowClosing listener below routes
		// closing through fin(), so leaving the dialog also checks the key.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				fin();
			}
		});
	}

	/**
	 * Runs the Windows attrib command to mark the path hidden and blocks until it finishes.
	 * Failures to start it or interruptions reach the caller as exceptions.
	 */
	void setHiddenProperty(File path) throws InterruptedException, IOException {
		Process p = Runtime.getRuntime().exec(
				new String[] { "attrib", "+H", path.getPath() });
		p.waitFor();
	}

	/**
	 * Completes activation without checking a key; this_windowActivated() calls it when the
	 * activation step is 1.
	 */
	void activationLogiciel() {
		if (Fenmeren.systemType.compareTo("W") == 0) {
			JOptionPane.showMessageDialog(null,
					"L'activation de votre logiciel Fenmeren est terminée.");
			// The path is relative, so it resolves against the working directory.
			String clef = "start\\c";
			File fclef = new File(clef);
			if (fclef.exists())
				fclef.delete();
			Fenmeren.ecritureBaseRegistre();
		} else {
			JOptionPane.showMessageDialog(null,
					"L'activation de votre logiciel Fenmeren est terminée.");
			// Moves the dialog off screen and shrinks it to 1x1 while the files are written, so it
			// does not stay in view.
			this.setLocation(-10000, -10000);
			this.setSize(1, 1);
			// Ecriture Variables Java
			String clefJava = Start.javaHome + "start/faber31.gif";
			// The five values are written in this fixed order, so anything reading them back with
			// ObjectInputStream must use the same order. An IOException hides and disposes the
			// dialog, but the second write below is still attempted.
			try {
				FileOutputStream f = new FileOutputStream(clefJava);
				ObjectOutputStream o = new ObjectOutputStream(f);
				o.writeObject(Fenmeren.cosName);
				o.writeObject(Fenmeren.cosArch);
				o.writeObject(Fenmeren.cosVersion);
				o.writeObject(Fenmeren.cuserName);
				o.writeObject(Fenmeren.cuserHome);
				o.close();
				this.setVisible(false);
			} catch (IOException ex) {
				this.setVisible(false);
				dispose();
			}
			// Ecriture du nom du répertoire Maj si Linux
			try {
				// Stores Fenmeren.cuserDir alone in the file "maj" under Start.javaHome.
				FileOutputStream f = new FileOutputStream(Start.javaHome + "maj");
				ObjectOutputStream o = new ObjectOutputStream(f);
				o.writeObject(Fenmeren.cuserDir);
				o.close();
				this.setVisible(false);
			} catch (IOException ex) {
				this.setVisible(false);
				dispose();
			}
			this.dispose();
		}
		this.dispose();
	}

	void fin() {
		// Verification de la clef activation
		String sClefActivation = jTextFieldCleActivation.getText();
		// An empty key becomes "0" so that parseDouble does not throw on empty text. Non-numeric
		// text still throws NumberFormatException.
		if (sClefActivation.compareTo("") == 0)
			sClefActivation = "0";
		String sNumSerie = jLabelNumSerie.getText();
		// The serial text must be at least 7 characters long, with digits at index 2 and index 6.
		// For example, "AB3CDE5" gives c1 "3" and c2 "5".
		String c1 = sNumSerie.substring(2, 3);
		String c2 = sNumSerie.substring(6, 7);
		double dC1 = Double.parseDouble(c1);
		double dC2 = Double.parseDouble(c2);
		double dClefActivation = Double.parseDouble(sClefActivation);
		// The expected key is the product of the two serial digits plus a fixed offset. With
		// digits 3 and 5, the product 15 is added to that offset.
		double dClefActivationCalculee = dC1 * dC2 + 799789 - 2008 - 2009
				- 2010 + 1011 - 2012 + 2013 + 4102 + 4030 - 2222 + 3333 + 2121
				+ 7108 + 2020 + 2021 + 2022 + 2023;
		// Doubles are compared with ==. This works for whole numbers of this size, so a key typed
		// as "N.0" also matches.
		if (dClefActivation == dClefActivationCalculee) {
			if (Fenmeren.systemType.compareTo("W") == 0) {
				Fenmeren.ecritureBaseRegistre();
			} else {
				JOptionPane
						.showMessageDialog(null,
								"L'activation de votre logiciel Fenmeren est terminée.");
				this.setLocation(-10000, -10000);
				this.setSize(1, 1);
				// Ecriture Variables Java
				String clefJava = Start.javaHome + "start/faber31.gif";
				try {
					FileOutputStream f = new FileOutputStream(clefJava);
					ObjectOutputStream o = new ObjectOutputStream(f);
					o.writeObject(Fenmeren.cosName);
					o.writeObject(Fenmeren.cosArch);
					o.writeObject(Fenmeren.cosVersion);
					o.writeObject(Fenmeren.cuserName);
					o.writeObject(Fenmeren.cuserHome);
					o.close();
					this.setVisible(false);
				} catch (IOException ex) {
					this.setVisible(false);
					dispose();
				}
				// Ecriture du nom du répertoire Maj si Linux
				try {
					FileOutputStream f = new FileOutputStream(Start.javaHome
							+ "maj");
					ObjectOutputStream o = new ObjectOutputStream(f);
					o.writeObject(Fenmeren.cuserDir);
					o.close();
					this.setVisible(false);
				} catch (IOException ex) {
					this.setVisible(false);
					dispose();
				}
				this.dispose();
			}
		} else {
			// A mismatch deletes the activation file and ends the JVM, so nothing after this
			// branch runs.
			JOptionPane.showMessageDialog(null,

			"L'activation de votre logiciel Fenmeren a échoué.");

			File ACTIV = new File(Start.javaHome + "start/faber31.gif");
			if (ACTIV.exists())
				ACTIV.delete();

			System.exit(0);
		}
		// Reached only after a matching key, since the mismatch branch exits.
		this.setVisible(false);
		this.dispose();
	}

	public void jBtnValider_mouseClicked(MouseEvent e) {
	}

	public void this_windowActivated(WindowEvent e) {
		// The step is reset to -1 before activationLogiciel() runs. Later activations of the
		// window, such as after the message box closes, then do not repeat the activation.
		if (Fenmeren.etapeActivation == 1) {
			Fenmeren.etapeActivation = -1;
			activationLogiciel();
		}
	}

	public void this_windowOpened(WindowEvent e) {
	}

	/**
	 * Centers the 412x250 CadreBoutiques window on this dialog. For example, a 420x500 dialog at
	 * (100,50) puts it at x=(420-412)/2+100=104 and y=(500-250)/2+50=175.
	 */
	public void jBtnBoutiques_mouseClicked(MouseEvent e) {
		CadreBoutiques msg = new CadreBoutiques();
		msg.setSize(412, 250);
		Dimension dlgSize = msg.getSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		msg.setLocation(
				(frmSize.width - dlgSize.width) / 2 + loc.x,
				(frmSize.height - dlgSize.height) / 2 + loc.y);
		msg.setVisible(true);
	}

	public void jTextFieldCleActivation_mouseClicked(MouseEvent e) {
	}

	public void jTextFieldCleActivation_keyReleased(KeyEvent e) {
		// Pressing Enter validates the same way the Valider button does.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			this.fin();
			dispose();
		}
	}

	/**
	 * Resets the activation step and opens DialogueActivation as a modal dialog. setVisible(true)
	 * therefore blocks until that dialog closes.
	 */
	public void activationAutomatique() {
		// RAZ de l'étape procédure d'activation
		Fenmeren.etapeActivation = -1;
		DialogueActivation dlg = new DialogueActivation();
		dlg.setSize(400, 150);
		dlg.setTitle("Activation");
		Dimension dlgSize = dlg.getSize();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the dialog on the screen. On a 1920x1080 screen, the 400x150 dialog lands at
		// (760, 465).
		dlg.setLocation((int) ((dim.getWidth() - dlgSize.width) / 2),
				(int) (dim.getHeight() - dlgSize.height) / 2);
		dlg.setModal(true);
		// Runs before the email field is filled from Fenmeren.activation.email.
		CadrePrincipal.lecture_params();
		dlg.jTxtFEmail.setText(Fenmeren.activation.email);
		dlg.setVisible(true);
	}

	public void jBtnActivationAutomatiquement_mouseClicked(MouseEvent e) {
	}

	/**
	 * Clicking the "Ou" label deletes the platform's activation marker file, which is "start\c" or
	 * the dotted "start/.c". Both files are relative to the working directory. Both branches then
	 * show a message and end the program.
	 */
	public void jLabel10_mouseClicked(MouseEvent e) {
		if (Fenmeren.systemType.compareTo("W") == 0) {
			String clef = "start\\c";
			File fclef = new File(clef);
			if (fclef.exists()) {
				fclef.delete();
			}
			JOptionPane.showMessageDialog(null, "Activation réinitialisée...");
			System.exit(0);
		} else {
			String clef = "start/.c";
			File fclef = new File(clef);
			if (fclef.exists()) {
				fclef.delete();
			}
			JOptionPane.showMessageDialog(null, "Activation réinitialisée...");
			System.exit(0);
		}
	}
}

/**
 * Forwards Valider clicks to jBtnValider_mouseClicked(), whose body is empty. The actual
 * validation happens in the ActionListener registered in jbInit().
 */
class DialogueAntiCopie_jBtnValider_mouseAdapter extends MouseAdapter {
	DialogueAntiCopie adaptee;

	DialogueAntiCopie_jBtnValider_mouseAdapter(DialogueAntiCopie adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnValider_mouseClicked(e);
	}
}

/**
 * Forwards window activation and opening to the dialog. This is one of two window listeners on it;
 * the other, anonymous one handles closing through fin().
 */
class DialogueAntiCopie_this_windowAdapter extends WindowAdapter {
	DialogueAntiCopie adaptee;

	DialogueAntiCopie_this_windowAdapter(DialogueAntiCopie adaptee) {
		this.adaptee = adaptee;
	}

	public void windowActivated(WindowEvent e) {
		adaptee.this_windowActivated(e);
	}

	public void windowOpened(WindowEvent e) {
		adaptee.this_windowOpened(e);
	}
}
