/*
 * Edits one task record in a frame and writes it into one of two shared static task arrays,
 * CadrePrincipal.taTab or CadrePrincipal.taTabG. Before the window is first activated, jLblNum
 * holds either a 1-based entry number (edit) or empty text (add), and jLblType names the target
 * array. The first activation loads the fields from that entry. Valider copies the fields into a
 * new tache, replaces or appends it, rebuilds the matching static list on CadreTaches from the
 * array, sets CadrePrincipal.modif and closes; Annuler only closes. Each array keeps its entry
 * count in the nbTa field of element 0.
 */
package fenmeren;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class CadreTachePLus extends JFrame {

	
	private static final long serialVersionUID = -7212429998037497574L;

	/**
	 * Field initializers run before this body, so every component already exists when the resize
	 * listener is added and when jbInit places them.
	 */
	public CadreTachePLus() {
		// Every resize recomputes one font size from the frame width and applies it to the labels,
		// fields, check box and buttons; jLblType is not included and keeps its font.
		addComponentListener(new ComponentAdapter(){
			public void componentResized(ComponentEvent e){
				
				double largeur = getSize().getWidth();

				// The three steps reduce to width / 50 + 1, truncated by the cast: 800 wide gives
				// 17.0 so 17, and 849 gives 17.98 so still 17; widths under 650 fall below the
				// floor and widths from 1050 up reach the cap.
				double dPolice = (largeur * 12.) / 600.;
				dPolice -= 12;
				dPolice += 13.;
				int iPolice = (int) dPolice;
				
				// The floor is 14 and the cap 22, so 1200 wide ends at 22.
				if (iPolice < 14)
					iPolice = 14;

				// Limite taille police
				if (iPolice > 22)
					iPolice = 22;

				// UIManager defaults are global, so these three keys change the fonts of every
				// JOptionPane created afterwards in the application, not only dialogs from this
				// frame.
				UIManager.put("OptionPane.messageFont", new Font("Times New Roman",  Font.PLAIN, iPolice));
				UIManager.put("OptionPane.buttonFont", new Font("Times New Roman",  Font.PLAIN, iPolice));
				UIManager.put("OptionPane.font", new Font("Times New Roman",  Font.PLAIN, iPolice));

				// Each component switches from the Fenmeren.npd font set in jbInit to Times New
				// Roman at the computed size.
				jlblNumTAche.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jLblCode.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jLblAbrevation.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jLblDenomination.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jLablComplement.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jLblAstérisque.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jLblNum.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jTextCode.setFont(new Font("Times New Roman",  Font.PLAIN,  iPolice));
				jTextAbreviation.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jTextComplement.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jTextDenomination.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jCheckBoxTacheImproductive.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jBtnValider.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
				jBtnAnnuler.setFont(new Font("Times New Roman",  Font.PLAIN, iPolice));
			}
		});
		
		
		// An exception from jbInit is only printed, so the constructor still returns a frame that
		// may be partly built.
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
	}



	private void jbInit() throws Exception {
		// The activation callback of this listener is what fills the fields from the shared
		// arrays, on the first activation only.
		addWindowListener(new CadreTachePLus_this_windowAdapter(this));
		GridBagLayout gridBagLayout = new GridBagLayout();
		// Columns 1 to 3 hold the form, column 4 holds jLblType and column 0 holds nothing; the
		// trailing zero width and Double.MIN_VALUE weight add one more column, and the row arrays
		// do the same.
		gridBagLayout.columnWidths = new int[]{20, 64, 64, 20, 20, 0};
		gridBagLayout.rowHeights = new int[]{24, 20, 20, 20, 20, 18, 24, 0, 0, 0, 0, 0};
		// All array weights are zero, so spare space is shared according to the weightx and
		// weighty set on each component's constraints.
		gridBagLayout.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		getContentPane().setLayout(gridBagLayout);
		// Size 12 is only the starting size; the resize listener replaces the font later.
		jlblNumTAche.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jlblNumTAche.setText("Numéro de Tâche :");
		GridBagConstraints gbc_jlblNumTAche = new GridBagConstraints();
		gbc_jlblNumTAche.weightx = 0.3;
		gbc_jlblNumTAche.weighty = 0.14;
		gbc_jlblNumTAche.fill = GridBagConstraints.BOTH;
		gbc_jlblNumTAche.insets = new Insets(0, 0, 5, 5);
		gbc_jlblNumTAche.gridx = 1;
		gbc_jlblNumTAche.gridy = 1;
		getContentPane().add(jlblNumTAche, gbc_jlblNumTAche);
		jLblNum.setText("Num");
		GridBagConstraints gbc_jLblNum = new GridBagConstraints();
		// jLblNum spans columns 2 and 3 and anchors west, so the number sits left-aligned beside
		// its caption.
		gbc_jLblNum.weightx = 0.65;
		gbc_jLblNum.gridwidth = 2;
		gbc_jLblNum.anchor = GridBagConstraints.WEST;
		gbc_jLblNum.fill = GridBagConstraints.VERTICAL;
		gbc_jLblNum.insets = new Insets(0, 0, 5, 5);
		gbc_jLblNum.gridx = 2;
		gbc_jLblNum.gridy = 1;
		getContentPane().add(jLblNum, gbc_jLblNum);
		// jLblType gets no text here; its text selects the target array and list in boutonValider
		// and this_windowActivated.
		GridBagConstraints gbc_jLblType = new GridBagConstraints();
		gbc_jLblType.weightx = 0.05;
		gbc_jLblType.fill = GridBagConstraints.BOTH;
		gbc_jLblType.insets = new Insets(0, 0, 5, 5);
		gbc_jLblType.gridx = 4;
		gbc_jLblType.gridy = 1;
		getContentPane().add(jLblType, gbc_jLblType);
		jLblCode.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jLblCode.setText("Code :");
		GridBagConstraints gbc_jLblCode = new GridBagConstraints();
		gbc_jLblCode.weighty = 0.14;
		gbc_jLblCode.fill = GridBagConstraints.HORIZONTAL;
		gbc_jLblCode.insets = new Insets(0, 0, 5, 5);
		gbc_jLblCode.gridx = 1;
		gbc_jLblCode.gridy = 2;
		getContentPane().add(jLblCode, gbc_jLblCode);
		jTextCode.setText("jTextCode");
		GridBagConstraints gbc_jTextCode = new GridBagConstraints();
		gbc_jTextCode.fill = GridBagConstraints.HORIZONTAL;
		gbc_jTextCode.insets = new Insets(0, 0, 5, 5);
		gbc_jTextCode.gridwidth = 2;
		gbc_jTextCode.gridx = 2;
		gbc_jTextCode.gridy = 2;
		getContentPane().add(jTextCode, gbc_jTextCode);
		jLblAbrevation.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jLblAbrevation.setText("Abréviation * :");
		GridBagConstraints gbc_jLblAbrevation = new GridBagConstraints();
		gbc_jLblAbrevation.weighty = 0.14;
		gbc_jLblAbrevation.fill = GridBagConstraints.BOTH;
		gbc_jLblAbrevation.insets = new Insets(0, 0, 5, 5);
		gbc_jLblAbrevation.gridx = 1;
		gbc_jLblAbrevation.gridy = 3;
		getContentPane().add(jLblAbrevation, gbc_jLblAbrevation);
		jTextAbreviation.setText("jTextAbreviation");
		GridBagConstraints gbc_jTextAbreviation = new GridBagConstraints();
		gbc_jTextAbreviation.gridwidth = 2;
		gbc_jTextAbreviation.fill = GridBagConstraints.HORIZONTAL;
		gbc_jTextAbreviation.insets = new Insets(0, 0, 5, 5);
		gbc_jTextAbreviation.gridx = 2;
		gbc_jTextAbreviation.gridy = 3;
		getContentPane().add(jTextAbreviation, gbc_jTextAbreviation);
		jLblDenomination.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		GridBagConstraints gbc_jLblDenomination = new GridBagConstraints();
		gbc_jLblDenomination.weighty = 0.14;
		gbc_jLblDenomination.fill = GridBagConstraints.HORIZONTAL;
		gbc_jLblDenomination.insets = new Insets(0, 0, 5, 5);
		gbc_jLblDenomination.gridx = 1;
		gbc_jLblDenomination.gridy = 4;
		getContentPane().add(jLblDenomination, gbc_jLblDenomination);
		jLblDenomination.setText("Dénomination :");
		jTextDenomination.setText("jTextDenomination");
		GridBagConstraints gbc_jTextDenomination = new GridBagConstraints();
		gbc_jTextDenomination.fill = GridBagConstraints.HORIZONTAL;
		gbc_jTextDenomination.insets = new Insets(0, 0, 5, 5);
		gbc_jTextDenomination.gridwidth = 2;
		gbc_jTextDenomination.gridx = 2;
		gbc_jTextDenomination.gridy = 4;
		getContentPane().add(jTextDenomination, gbc_jTextDenomination);
		jLablComplement.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jLablComplement.setText("Complément :");
		GridBagConstraints gbc_jLablComplement = new GridBagConstraints();
		gbc_jLablComplement.weighty = 0.14;
		gbc_jLablComplement.fill = GridBagConstraints.BOTH;
		gbc_jLablComplement.insets = new Insets(0, 0, 5, 5);
		gbc_jLablComplement.gridx = 1;
		gbc_jLablComplement.gridy = 5;
		getContentPane().add(jLablComplement, gbc_jLablComplement);
		jTextComplement.setText("jTextComplement");
		GridBagConstraints gbc_jTextComplement = new GridBagConstraints();
		gbc_jTextComplement.gridwidth = 2;
		gbc_jTextComplement.fill = GridBagConstraints.HORIZONTAL;
		gbc_jTextComplement.insets = new Insets(0, 0, 5, 5);
		gbc_jTextComplement.gridx = 2;
		gbc_jTextComplement.gridy = 5;
		getContentPane().add(jTextComplement, gbc_jTextComplement);
		jLblAstérisque.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jLblAstérisque.setText("* champ obligatoire");
		GridBagConstraints gbc_jLblAstérisque = new GridBagConstraints();
		gbc_jLblAstérisque.weighty = 0.14;
		gbc_jLblAstérisque.fill = GridBagConstraints.HORIZONTAL;
		gbc_jLblAstérisque.insets = new Insets(0, 0, 5, 5);
		gbc_jLblAstérisque.gridx = 1;
		gbc_jLblAstérisque.gridy = 6;
		getContentPane().add(jLblAstérisque, gbc_jLblAstérisque);
		jCheckBoxTacheImproductive.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxTacheImproductive.setToolTipText("Par exemple pour les tâches internes au cabinet.");
		jCheckBoxTacheImproductive.setText("Tâche improductive");
		GridBagConstraints gbc_jCheckBoxTacheImproductive = new GridBagConstraints();
		gbc_jCheckBoxTacheImproductive.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxTacheImproductive.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxTacheImproductive.gridx = 2;
		gbc_jCheckBoxTacheImproductive.gridy = 6;
		getContentPane().add(jCheckBoxTacheImproductive, gbc_jCheckBoxTacheImproductive);
		// The check box is hidden, yet boutonValider still saves its state and the first
		// activation still loads it, so in edit mode a stored flag is kept.
		jCheckBoxTacheImproductive.setVisible(false);
		jBtnAnnuler.addActionListener(new CadreTachePLus_jBtnAnnuler_actionAdapter(this));
		// The mouse handler for Valider is empty; saving runs only through the action listener
		// registered next.
		jBtnValider.addMouseListener(new CadreTachePLus_jBtnValider_mouseAdapter(this));
		jBtnValider.addActionListener(new CadreTachePLus_jBtnValider_actionAdapter(this));
		
		jBtnValider.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		// With a raised bevel border and no filled content area, the button draws only its border
		// and text over the window background.
		jBtnValider.setBorder(BorderFactory.createRaisedBevelBorder());
		jBtnValider.setContentAreaFilled(false);
		jBtnValider.setText("Valider");
		GridBagConstraints gbc_jBtnValider = new GridBagConstraints();
		gbc_jBtnValider.weighty = 0.14;
		gbc_jBtnValider.fill = GridBagConstraints.BOTH;
		gbc_jBtnValider.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnValider.gridx = 1;
		// Valider and Annuler sit side by side on row 8, in columns 1 and 2.
		gbc_jBtnValider.gridy = 8;
		getContentPane().add(jBtnValider, gbc_jBtnValider);
				
		jBtnAnnuler.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnAnnuler.setBorder(BorderFactory.createRaisedBevelBorder());
		jBtnAnnuler.setContentAreaFilled(false);
		jBtnAnnuler.setText("Annuler");
		GridBagConstraints gbc_jBtnAnnuler = new GridBagConstraints();
		gbc_jBtnAnnuler.fill = GridBagConstraints.VERTICAL;
		gbc_jBtnAnnuler.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnAnnuler.gridx = 2;
		gbc_jBtnAnnuler.gridy = 8;
		getContentPane().add(jBtnAnnuler, gbc_jBtnAnnuler);
		
		//icone ici
		Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
		// Start.javaHome is joined to the file name without adding a separator, so it must already
		// end with one; Toolkit.getImage loads lazily, so a missing file does not throw here.
		setIconImage(icone);
				
	}

	JTextField jTextComplement = new JTextField();

	JLabel jLblDenomination = new JLabel();

	JLabel jLblNum = new JLabel();

	JTextField jTextCode = new JTextField();

	JTextField jTextAbreviation = new JTextField();

	JLabel jLblCode = new JLabel();

	JButton jBtnAnnuler = new JButton();

	JLabel jlblNumTAche = new JLabel();

	JLabel jLablComplement = new JLabel();

	JLabel jLblAbrevation = new JLabel();

	JButton jBtnValider = new JButton();

	JTextField jTextDenomination = new JTextField();

	JCheckBox jCheckBoxTacheImproductive = new JCheckBox();

	JLabel jLblType = new JLabel();

	JLabel jLblAstérisque = new JLabel();

	public void jButton2_actionPerformed(ActionEvent e) {

	}

	public void jBtnValider_actionPerformed(ActionEvent e) {
		boutonValider();
	}

	/**
	 * Annuler closes without touching the arrays, the lists or CadrePrincipal.modif.
	 */
	public void jBtnAnnuler_actionPerformed(ActionEvent e) {
		dispose();
	}

	/**
	 * Builds a tache from the form, stores it either at entry jLblNum - 1 or after the last entry
	 * of the array named by jLblType, rebuilds the matching list from that array, then flags the
	 * data as modified and closes.
	 */
	public void boutonValider() {

		tache taProvisoire = new tache();

		// Text is taken as typed, with no trimming, so an abbreviation of only spaces counts as
		// non-empty and is not replaced by the denomination.
		taProvisoire.code = jTextCode.getText();
		taProvisoire.abreviation = jTextAbreviation.getText();
		taProvisoire.denomination = jTextDenomination.getText();
		taProvisoire.complement = jTextComplement.getText();
		taProvisoire.tacheImproductive = jCheckBoxTacheImproductive.isSelected();

		//Reprendre les numeros
		String nb = jLblNum.getText();

		// abréviation vide => reprise dénomination
		if (taProvisoire.abreviation.compareTo("") == 0)
			taProvisoire.abreviation = taProvisoire.denomination;

		//Si nb non vide il s'agit d'une modif sinon ajout de tache
		if (nb.compareTo("") != 0) {
			// jLblNum is 1-based, so "2" edits element 1; non-numeric text makes parseInt throw
			// NumberFormatException before anything is stored.
			int count = Integer.parseInt(nb);
			int index = count - 1;
			
			// Only "F" or "G" selects a target; with any other type neither array nor list
			// changes, though modif is still set and the window closes.
			if (jLblType.getText().compareTo("F") == 0) {
				// The count lives in element 0, so it is read before the store and written back
				// after: editing entry 1 replaces element 0 with the new tache, and without the
				// write-back the count would be whatever that new object holds.
				count = CadrePrincipal.taTab[0].nbTa;
				CadrePrincipal.taTab[index] = taProvisoire;
				CadrePrincipal.taTab[0].nbTa = count;
			}

			if (jLblType.getText().compareTo("G") == 0) {
				count = CadrePrincipal.taTabG[0].nbTa;
				CadrePrincipal.taTabG[index] = taProvisoire;
				CadrePrincipal.taTabG[0].nbTa = count;
			}
		}

		//Ajout
		else {
			//Ajout de la tache en fin de tableau
			if (jLblType.getText().compareTo("F") == 0) {
				int count = CadrePrincipal.taTab[0].nbTa;
				// Post-increment stores at the old count and keeps count one higher: with nbTa 3
				// the task goes to element 3 and nbTa becomes 4; with nbTa 0 it goes to element 0,
				// which is why the count is written after the store. The array needs a slot at
				// that index, or the store throws ArrayIndexOutOfBoundsException.
				int index = count++;
				CadrePrincipal.taTab[index] = taProvisoire;
				CadrePrincipal.taTab[0].nbTa = count;
			}

			if (jLblType.getText().compareTo("G") == 0) {
				// Same append rule as for taTab, with the count kept in taTabG[0].
				int count = CadrePrincipal.taTabG[0].nbTa;
				int index = count++;
				CadrePrincipal.taTabG[index] = taProvisoire;
				CadrePrincipal.taTabG[0].nbTa = count;
			}
		}

		//recup nb de liste puis remplissage de liste
		if (jLblType.getText().compareTo("F") == 0) {
			//On repart d'un model vide
			DefaultListModel listModel = new DefaultListModel();

			// Boucle puis ajout au listModel
			int nbTaMax = CadrePrincipal.taTab[0].nbTa;

			// Entries 0 to nbTa - 1 are listed in array order as code, abbreviation and
			// denomination joined by single spaces; complement and the improductive flag are not
			// shown.
			for (int i = 0; i < nbTaMax; i++) {
				String s = CadrePrincipal.taTab[i].code + " " + CadrePrincipal.taTab[i].abreviation + " " + CadrePrincipal.taTab[i].denomination;
				listModel.addElement(s);
			}

			// Setting a new model on the static list replaces every row at once and, as
			// JList.setModel does, clears the current selection.
			CadreTaches.jListTaches.setModel(listModel);
		}

		if (jLblType.getText().compareTo("G") == 0) {
			//On repart d'un model vide
			DefaultListModel listModel2 = new DefaultListModel();

			// Boucle puis ajout au listModel
			int nbTaMax = CadrePrincipal.taTabG[0].nbTa;

			for (int i = 0; i < nbTaMax; i++) {
				String s = CadrePrincipal.taTabG[i].code + " " + CadrePrincipal.taTabG[i].abreviation + " " + CadrePrincipal.taTabG[i].denomination;
				listModel2.addElement(s);
			}

			CadreTaches.jListTachesGenerales.setModel(listModel2);
		}
		
		// modif is set on every Valider that reaches here, whether or not an entry changed.
		CadrePrincipal.modif = true;
		dispose();

	}

	public void jBtnValider_mouseClicked(MouseEvent e) {
	}

	/**
	 * Counts activations; this_windowActivated only checks whether it is still zero.
	 */
	int iNbPassages = 0;
	/**
	 * Runs on every activation; the fields are cleared and loaded on the first one only, so the
	 * user's input stays when the window regains focus.
	 */
	public void this_windowActivated(WindowEvent e) {
		
		// fenetreDesactivee is set on every activation, before the first-pass check returns.
		CadrePrincipal.fenetreDesactivee = true;
		if (iNbPassages++ > 0)
			return;

		// Clearing replaces the placeholder texts set in jbInit; the check box is not reset, so in
		// add mode it keeps its initial unselected state.
		jTextCode.setText("");
		jTextAbreviation.setText("");
		jTextDenomination.setText("");
		jTextComplement.setText("");

		//En modification, reprise de la tache via jLblNum
		String nb = jLblNum.getText();
		
		if (nb.compareTo("") != 0) {
			int n;
			// n becomes the array index: jLblNum "3" loads element 2.
			n = Integer.parseInt(nb);
			n--;// numerotation a partir de 1

			// Fields are filled from the list that jLblType names: taTabG for "G", taTab otherwise.
			tacheTableau[] liste = CadrePrincipal.taTab;
			if (jLblType.getText().compareTo("G") == 0)
				liste = CadrePrincipal.taTabG;
			jTextCode.setText(liste[n].code);
			jTextAbreviation.setText(liste[n].abreviation);
			jTextDenomination.setText(liste[n].denomination);
			jTextComplement.setText(liste[n].complement);
			jCheckBoxTacheImproductive.setSelected(liste[n].tacheImproductive);
		}
	}

}

/**
 * Registered in jbInit; forwards each activation to this_windowActivated.
 */
class CadreTachePLus_this_windowAdapter extends java.awt.event.WindowAdapter {
	CadreTachePLus adaptee;

	CadreTachePLus_this_windowAdapter(CadreTachePLus adaptee) {
		this.adaptee = adaptee;
	}

	public void windowActivated(WindowEvent e) {
		adaptee.this_windowActivated(e);
	}
}

class CadreTachePLus_jButton2_actionAdapter implements
		java.awt.event.ActionListener {
	CadreTachePLus adaptee;

	CadreTachePLus_jButton2_actionAdapter(CadreTachePLus adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}

/**
 * Forwards clicks on Valider to an empty handler.
 */
class CadreTachePLus_jBtnValider_mouseAdapter extends
		java.awt.event.MouseAdapter {
	CadreTachePLus adaptee;

	CadreTachePLus_jBtnValider_mouseAdapter(CadreTachePLus adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnValider_mouseClicked(e);
	}
}

/**
 * Forwards Annuler actions, which close the frame.
 */
class CadreTachePLus_jBtnAnnuler_actionAdapter implements
		java.awt.event.ActionListener {
	CadreTachePLus adaptee;

	CadreTachePLus_jBtnAnnuler_actionAdapter(CadreTachePLus adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jBtnAnnuler_actionPerformed(e);
	}
}

/**
 * Forwards Valider actions to boutonValider through jBtnValider_actionPerformed.
 */
class CadreTachePLus_jBtnValider_actionAdapter implements
		java.awt.event.ActionListener {
	CadreTachePLus adaptee;

	CadreTachePLus_jBtnValider_actionAdapter(CadreTachePLus adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jBtnValider_actionPerformed(e);
	}
}
