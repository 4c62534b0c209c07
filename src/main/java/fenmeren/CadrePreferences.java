package fenmeren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
 * The constructor gives no control a selection, slider value or text taken from CadrePrincipal.pr,
 * so each control starts at its Swing default: boxes cleared, sliders at 50 and text fields empty.
 * The frame reads CadrePrincipal.pr itself only to seed the colour choosers, the font dialog and
 * the folder chooser, and to apply the margin bounds in enregistre.
 */
public class CadrePreferences extends JFrame {

	private static final long serialVersionUID = -1756186496643961835L;
	/**
	 * Horizontal-line colour confirmed in this window and read by enregistre. No initial value is
	 * given here, and boutonCouleurLignesHorizontales assigns it only when the user confirms a
	 * colour. When the box is ticked and this field is still null, enregistre puts black in it
	 * before copying it to CadrePrincipal.pr.
	 */
	Color newColorLignesHorizontales;
	/**
	 * These three colours follow the same path as the one above: a confirmed chooser result lands
	 * here, the matching button text is drawn in it, and enregistre copies it only while the
	 * matching check box is selected. Unlike the horizontal-line colour, none of them gets a
	 * fallback, so enregistre copies whatever the field holds.
	 */
	Color newColorDimanches;
	Color newColorLignesMois;
	Color newColorLignesSemainesPlanningsAnnuels;

	/**
	 * The field initialisers further down run before this body, so every control that the listener
	 * and jbInit use already exists. The listener is added before jbInit runs. Any resize after
	 * construction therefore replaces the fonts that jbInit sets.
	 */
	public CadrePreferences() {

		// Adapter permettant de modifier la taille de la police en fonction de la
		// modification de la dimension de la fenêtre
		// La simple opération de redimenssionnement va déclencher le changement de
		// dimension de la police
		this.addComponentListener(new ComponentAdapter() {
			// Font size grows with the window width as 12 * width / 800 + 1, truncated to an int.
			// A width of 1000 gives 16 and a width of 1200 gives 19.
			public void componentResized(ComponentEvent e) {
				// Récupération du facteur de redimenssionnement
				// la largeur est recalculée à chaque redimensionnement de la fenêtre
				double largeur = getSize().getWidth();
				// Calcul de la nouvelle taille : proportionnelle à la largeur (12 pour 800
				// pixels), plus 1
				double dPolice = 12 * largeur / 800;
				dPolice = dPolice - 12;
				dPolice = dPolice + 13;
				int iPolice = (int) dPolice;
				// Bornage de la taille de la police dans la plage [14,22]
				// Fixation de la nouvelle taille de la police
				if (iPolice < 14) {
					iPolice = 14;
				}
				if (iPolice > 22) {
					iPolice = 22;
				}
		        // These UIManager keys are global to the application. Each resize therefore
		        // changes the fonts of every JOptionPane created afterwards, including the
		        // confirmation, error and message dialogs that this frame opens.
		        UIManager.put("OptionPane.messageFont", new Font("Times New Roman", Font.PLAIN, iPolice));   
		        UIManager.put("OptionPane.buttonFont", new Font("Times New Roman", Font.PLAIN, iPolice));   
		        UIManager.put("OptionPane.font", new Font("Times New Roman", Font.PLAIN, iPolice));     
				// Replaces the fonts set in jbInit on every resize. The Fenmeren.npd fonts at
				// size 12 and the size-11 button fonts become Times New Roman at the computed
				// size.
				chckbxAffichageLignesJours.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));				
				jCheckBoxAlertesChevauchementsOperations.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxAlertesChevauchementsTaches.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxAffichageDatesMargeGauche.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLlblMargeGauche.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTextFieldMargeGauche.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLlblMargeGaucheGauche.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTextFieldMargeGaucheGauche.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLblMargeHaute.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTextFieldMargeHaute.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLblEcartOperationAffichee.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTextFieldEcartOperationAffichee.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxAffichageDateDebutFin.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxCacheDateDebut.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxCacheDateFin.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxNbJours.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxIntitule.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxChainage.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnSuppressionChainage.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxLignesHorizontales.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxCadresHorizontaux.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnCouleurLignesHorizontales.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxAffichageOperationHaut.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnDossierDefaut.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxAffichageMontant.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxRedimensionnementAutomatiqueLot.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxRedimensionnementAutomatiquePlanning.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxAffichageDimanches.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnDimanchesCouleur.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxAffichageLignesMois.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnLignesMoisCouleur.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxbAffichageLigneSemainePlanningsAnnuels.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jButtoncLigneSemainePlanningsAnnuels.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxSupressionToutesdates.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnValider.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnAnnuler.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCheckBoxSuppressionTousLesMois.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				// Menu and menu-item fonts are replaced in the same pass. The sliders and
				// jFileChooser1 are not in this list, so their fonts stay as they are.
				jMenuFichierPreference.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jMenuItemOuvrirFichierPréférences.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jMenuItemEnregistrerFichierPreferences.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jMenuDefaut.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jMenuItemPoliceDefaut.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
			}
		});
		// An exception from jbInit is only printed. The frame is still built, and it may then have
		// only part of its controls laid out or wired.
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Places each control in its own cell through a freshly built GridBagConstraints, so a
	 * control's place depends only on its own gridx, gridy and gridwidth and not on the order of
	 * the add calls. Rows 0 to 19 run from top to bottom in the order the settings appear on
	 * screen, and Valider and Annuler share row 19. Listeners are attached here too, mostly
	 * through the adapter classes.
	 */
	private void jbInit() throws Exception {
		this.setJMenuBar(jMenuBar1);
		// Each activation of this window sets CadrePrincipal.fenetreDesactivee to true through
		// this_windowActivated. Nothing in this class sets it back to false.
		this.addWindowListener(new CadrePreferences_this_windowAdapter(this));
		jMenuFichierPreference.setText("Fichier préférences");
		jMenuItemOuvrirFichierPréférences.setText("Ouvrir fichier préférences");
		// Both .prf menu items reach their handlers through adapter classes that call the matching
		// _actionPerformed method of this frame.
		jMenuItemOuvrirFichierPréférences.addActionListener(new CadrePreferences_jMenuItemOuvrirFichierPréférences_actionAdapter(
				this));
		jMenuItemEnregistrerFichierPreferences.setText("Enregistrer fichier préférences");
		jMenuItemEnregistrerFichierPreferences.addActionListener(new CadrePreferences_jMenuItemEnregistrerFichierPreferences_actionAdapter(
				this));
		jFileChooser1.setBounds(new Rectangle(600, 78, 584, 397));
		jMenuDefaut.setText("Défaut");
		jMenuItemPoliceDefaut.setText("Police par défaut");
		jMenuItemPoliceDefaut.addActionListener(new CadrePreferences_jMenuItemPoliceDefaut_actionAdapter(this));
		// In GridBagLayout, columnWidths and rowHeights act as minimum sizes: 15 columns (0 to 14)
		// and 20 rows (0 to 19), each array ending in one extra 0 entry. The layout weights are
		// zero except for Double.MIN_VALUE in the extra entry, so spare space is shared out only
		// by the weights set on the components.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] { 10, 138, 51, 20, 21, 9, 13, 14, 2, 2, 14, 9, 9, 147, 10, 0 };
		gridBagLayout.rowHeights = new int[] { 15, 15, 21, 21, 21, 21, 16, 16, 20, 20, 16, 21, 16, 16, 16, 21, 20, 20, 16, 19, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				Double.MIN_VALUE };
		getContentPane().setLayout(gridBagLayout);

		// Each label, box and field first gets the font named by Fenmeren.npd at size 12. The
		// resize listener later replaces it with Times New Roman at the computed size.
		jCheckBoxAlertesChevauchementsOperations.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxAlertesChevauchementsOperations.setText("Alertes chevauchements plannings");
		GridBagConstraints gbc_jCheckBoxAlertesChevauchementsOperations = new GridBagConstraints();
		// These two are the only weightx values in the layout, so all spare width goes to the
		// columns spanned by the two alert boxes, in a 0.4 to 0.6 ratio. The weighty of 0.05 used
		// on most controls spreads spare height over the rows.
		gbc_jCheckBoxAlertesChevauchementsOperations.weightx = 0.4;
		gbc_jCheckBoxAlertesChevauchementsOperations.weighty = 0.05;
		gbc_jCheckBoxAlertesChevauchementsOperations.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxAlertesChevauchementsOperations.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxAlertesChevauchementsOperations.gridwidth = 3;
		gbc_jCheckBoxAlertesChevauchementsOperations.gridx = 1;
		gbc_jCheckBoxAlertesChevauchementsOperations.gridy = 0;
		getContentPane().add(jCheckBoxAlertesChevauchementsOperations, gbc_jCheckBoxAlertesChevauchementsOperations);

		jCheckBoxAlertesChevauchementsTaches.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxAlertesChevauchementsTaches.setText("Alertes chevauchements Tâches");
		GridBagConstraints gbc_jCheckBoxAlertesChevauchementsTaches = new GridBagConstraints();
		gbc_jCheckBoxAlertesChevauchementsTaches.weightx = 0.6;
		gbc_jCheckBoxAlertesChevauchementsTaches.weighty = 0.05;
		gbc_jCheckBoxAlertesChevauchementsTaches.anchor = GridBagConstraints.WEST;
		gbc_jCheckBoxAlertesChevauchementsTaches.fill = GridBagConstraints.VERTICAL;
		gbc_jCheckBoxAlertesChevauchementsTaches.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxAlertesChevauchementsTaches.gridwidth = 10;
		gbc_jCheckBoxAlertesChevauchementsTaches.gridx = 4;
		gbc_jCheckBoxAlertesChevauchementsTaches.gridy = 0;
		getContentPane().add(jCheckBoxAlertesChevauchementsTaches, gbc_jCheckBoxAlertesChevauchementsTaches);

		jCheckBoxAffichageDatesMargeGauche.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxAffichageDatesMargeGauche.setText("Affichage des dates dans la marge de gauche");
		GridBagConstraints gbc_jCheckBoxAffichageDatesMargeGauche = new GridBagConstraints();
		gbc_jCheckBoxAffichageDatesMargeGauche.weighty = 0.05;
		gbc_jCheckBoxAffichageDatesMargeGauche.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxAffichageDatesMargeGauche.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxAffichageDatesMargeGauche.gridwidth = 13;
		gbc_jCheckBoxAffichageDatesMargeGauche.gridx = 1;
		gbc_jCheckBoxAffichageDatesMargeGauche.gridy = 1;
		getContentPane().add(jCheckBoxAffichageDatesMargeGauche, gbc_jCheckBoxAffichageDatesMargeGauche);

		// The left-margin slider spans 0 to 300. positionMargeGauche puts its value in the text
		// field and in CadrePrincipal.pr.marcheGauche, and the enregistre call that follows raises
		// the stored value to at least 30.
		jSliderMargeGauche.setMaximum(300);
		// Three listeners lead to the same handler: a mouse release, a pointer move over the
		// slider, and a key press. mouseMoved fires only while no button is held, so dragging
		// updates nothing until the release at the end of the drag.
		jSliderMargeGauche.addMouseListener(new CadrePreferences_jSliderMargeGauche_mouseAdapter(this));
		jSliderMargeGauche.addMouseMotionListener(new CadrePreferences_jSliderMargeGauche_mouseMotionAdapter(this));
		jSliderMargeGauche.addKeyListener(new CadrePreferences_jSliderMargeGauche_keyAdapter(this));
		jLlblMargeGauche.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jLlblMargeGauche.setText("Marge de gauche du planning :");
		GridBagConstraints gbc_jLlblMargeGauche = new GridBagConstraints();
		gbc_jLlblMargeGauche.weighty = 0.05;
		gbc_jLlblMargeGauche.anchor = GridBagConstraints.WEST;
		gbc_jLlblMargeGauche.insets = new Insets(0, 0, 5, 5);
		gbc_jLlblMargeGauche.gridwidth = 4;
		gbc_jLlblMargeGauche.gridx = 1;
		gbc_jLlblMargeGauche.gridy = 2;
		getContentPane().add(jLlblMargeGauche, gbc_jLlblMargeGauche);

		// The text field works both ways. The slider handlers write the slider value into it, and
		// enregistre parses whatever it holds, so digits typed into it take effect only at the
		// next enregistre call, from Valider, the save menu or any slider.
		jTextFieldMargeGauche.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		GridBagConstraints gbc_jTextFieldMargeGauche = new GridBagConstraints();
		gbc_jTextFieldMargeGauche.gridwidth = 5;
		gbc_jTextFieldMargeGauche.weighty = 0.05;
		gbc_jTextFieldMargeGauche.fill = GridBagConstraints.BOTH;
		gbc_jTextFieldMargeGauche.insets = new Insets(0, 0, 5, 5);
		gbc_jTextFieldMargeGauche.gridx = 7;
		gbc_jTextFieldMargeGauche.gridy = 2;
		getContentPane().add(jTextFieldMargeGauche, gbc_jTextFieldMargeGauche);
		GridBagConstraints gbc_jSliderMargeGauche = new GridBagConstraints();
		gbc_jSliderMargeGauche.weighty = 0.05;
		gbc_jSliderMargeGauche.fill = GridBagConstraints.BOTH;
		gbc_jSliderMargeGauche.insets = new Insets(0, 0, 5, 5);
		gbc_jSliderMargeGauche.gridwidth = 2;
		gbc_jSliderMargeGauche.gridx = 12;
		gbc_jSliderMargeGauche.gridy = 2;
		getContentPane().add(jSliderMargeGauche, gbc_jSliderMargeGauche);

		// The range is 0 to 300, but enregistre caps iGaucheMargeGauche at 70. A slider value of
		// 200 therefore shows 200 in the text field while CadrePrincipal.pr holds 70.
		jSliderMargeGaucheGauche.setMaximum(300);
		jSliderMargeGaucheGauche.addKeyListener(new CadrePreferences_jSliderMargeGaucheGauche_keyAdapter(this));
		jSliderMargeGaucheGauche.addMouseMotionListener(new CadrePreferences_jSliderMargeGaucheGauche_mouseMotionAdapter(this));
		jSliderMargeGaucheGauche.addMouseListener(new CadrePreferences_jSliderMargeGaucheGauche_mouseAdapter(this));
		jLlblMargeGaucheGauche.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jLlblMargeGaucheGauche.setText("Gauche Marge de gauche :");
		GridBagConstraints gbc_jLlblMargeGaucheGauche = new GridBagConstraints();
		gbc_jLlblMargeGaucheGauche.weighty = 0.05;
		gbc_jLlblMargeGaucheGauche.fill = GridBagConstraints.HORIZONTAL;
		gbc_jLlblMargeGaucheGauche.insets = new Insets(0, 0, 5, 5);
		gbc_jLlblMargeGaucheGauche.gridwidth = 4;
		gbc_jLlblMargeGaucheGauche.gridx = 1;
		gbc_jLlblMargeGaucheGauche.gridy = 3;
		getContentPane().add(jLlblMargeGaucheGauche, gbc_jLlblMargeGaucheGauche);

		jTextFieldMargeGaucheGauche.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		GridBagConstraints gbc_jTextFieldMargeGaucheGauche = new GridBagConstraints();
		gbc_jTextFieldMargeGaucheGauche.gridwidth = 5;
		gbc_jTextFieldMargeGaucheGauche.weighty = 0.05;
		gbc_jTextFieldMargeGaucheGauche.fill = GridBagConstraints.BOTH;
		gbc_jTextFieldMargeGaucheGauche.insets = new Insets(0, 0, 5, 5);
		gbc_jTextFieldMargeGaucheGauche.gridx = 7;
		gbc_jTextFieldMargeGaucheGauche.gridy = 3;
		getContentPane().add(jTextFieldMargeGaucheGauche, gbc_jTextFieldMargeGaucheGauche);
		GridBagConstraints gbc_jSliderMargeGaucheGauche = new GridBagConstraints();
		gbc_jSliderMargeGaucheGauche.weighty = 0.05;
		gbc_jSliderMargeGaucheGauche.fill = GridBagConstraints.BOTH;
		gbc_jSliderMargeGaucheGauche.insets = new Insets(0, 0, 5, 5);
		gbc_jSliderMargeGaucheGauche.gridwidth = 2;
		gbc_jSliderMargeGaucheGauche.gridx = 12;
		gbc_jSliderMargeGaucheGauche.gridy = 3;
		getContentPane().add(jSliderMargeGaucheGauche, gbc_jSliderMargeGaucheGauche);

		// No range is set for jSliderDecrementOP or jSliderMargeHaute, so JSlider's default of 0
		// to 100 applies to the top margin and to ecartOperationAffichee.
		jSliderDecrementOP.addMouseListener(new CadrePreferences_jSliderDecrementOP_mouseAdapter(this));
		jSliderDecrementOP.addMouseMotionListener(new CadrePreferences_jSliderDecrementOP_mouseMotionAdapter(this));
		jSliderDecrementOP.addKeyListener(new CadrePreferences_jSliderDecrementOP_keyAdapter(this));
		jSliderMargeHaute.addMouseListener(new CadrePreferences_jSliderMargeHaute_mouseAdapter(this));
		jSliderMargeHaute.addMouseMotionListener(new CadrePreferences_jSliderMargeHaute_mouseMotionAdapter(this));
		jSliderMargeHaute.addKeyListener(new CadrePreferences_jSliderMargeHaute_keyAdapter(this));
		jLblMargeHaute.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jLblMargeHaute.setText("Marge haute du planning :");
		GridBagConstraints gbc_jLblMargeHaute = new GridBagConstraints();
		gbc_jLblMargeHaute.weighty = 0.05;
		gbc_jLblMargeHaute.fill = GridBagConstraints.HORIZONTAL;
		gbc_jLblMargeHaute.insets = new Insets(0, 0, 5, 5);
		gbc_jLblMargeHaute.gridwidth = 4;
		gbc_jLblMargeHaute.gridx = 1;
		gbc_jLblMargeHaute.gridy = 4;
		getContentPane().add(jLblMargeHaute, gbc_jLblMargeHaute);

		jTextFieldMargeHaute.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		GridBagConstraints gbc_jTextFieldMargeHaute = new GridBagConstraints();
		gbc_jTextFieldMargeHaute.gridwidth = 5;
		gbc_jTextFieldMargeHaute.weighty = 0.05;
		gbc_jTextFieldMargeHaute.fill = GridBagConstraints.BOTH;
		gbc_jTextFieldMargeHaute.insets = new Insets(0, 0, 5, 5);
		gbc_jTextFieldMargeHaute.gridx = 7;
		gbc_jTextFieldMargeHaute.gridy = 4;
		getContentPane().add(jTextFieldMargeHaute, gbc_jTextFieldMargeHaute);
		GridBagConstraints gbc_jSliderMargeHaute = new GridBagConstraints();
		gbc_jSliderMargeHaute.weighty = 0.05;
		gbc_jSliderMargeHaute.fill = GridBagConstraints.BOTH;
		gbc_jSliderMargeHaute.insets = new Insets(0, 0, 5, 5);
		gbc_jSliderMargeHaute.gridwidth = 2;
		gbc_jSliderMargeHaute.gridx = 12;
		gbc_jSliderMargeHaute.gridy = 4;
		getContentPane().add(jSliderMargeHaute, gbc_jSliderMargeHaute);

		// This label belongs to the row whose slider and text field feed
		// CadrePrincipal.pr.ecartOperationAffichee through DecrementOP.
		jLblEcartOperationAffichee.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jLblEcartOperationAffichee.setText("Décrément position verticale planning principal :");
		GridBagConstraints gbc_jLblEcartOperationAffichee = new GridBagConstraints();
		gbc_jLblEcartOperationAffichee.weighty = 0.05;
		gbc_jLblEcartOperationAffichee.fill = GridBagConstraints.BOTH;
		gbc_jLblEcartOperationAffichee.insets = new Insets(0, 0, 5, 5);
		gbc_jLblEcartOperationAffichee.gridwidth = 5;
		gbc_jLblEcartOperationAffichee.gridx = 1;
		gbc_jLblEcartOperationAffichee.gridy = 5;
		getContentPane().add(jLblEcartOperationAffichee, gbc_jLblEcartOperationAffichee);

		jTextFieldEcartOperationAffichee.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		GridBagConstraints gbc_jTextFieldEcartOperationAffichee = new GridBagConstraints();
		gbc_jTextFieldEcartOperationAffichee.weighty = 0.05;
		gbc_jTextFieldEcartOperationAffichee.fill = GridBagConstraints.BOTH;
		gbc_jTextFieldEcartOperationAffichee.insets = new Insets(0, 0, 5, 5);
		gbc_jTextFieldEcartOperationAffichee.gridwidth = 5;
		gbc_jTextFieldEcartOperationAffichee.gridx = 7;
		gbc_jTextFieldEcartOperationAffichee.gridy = 5;
		getContentPane().add(jTextFieldEcartOperationAffichee, gbc_jTextFieldEcartOperationAffichee);
		GridBagConstraints gbc_jSliderDecrementOP = new GridBagConstraints();
		gbc_jSliderDecrementOP.weighty = 0.05;
		gbc_jSliderDecrementOP.fill = GridBagConstraints.BOTH;
		gbc_jSliderDecrementOP.insets = new Insets(0, 0, 5, 5);
		gbc_jSliderDecrementOP.gridwidth = 2;
		gbc_jSliderDecrementOP.gridx = 12;
		gbc_jSliderDecrementOP.gridy = 5;
		getContentPane().add(jSliderDecrementOP, gbc_jSliderDecrementOP);

		jCheckBoxAffichageDateDebutFin.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxAffichageDateDebutFin.setText("Affichage dates début et fin");
		GridBagConstraints gbc_jCheckBoxAffichageDateDebutFin = new GridBagConstraints();
		gbc_jCheckBoxAffichageDateDebutFin.weighty = 0.05;
		gbc_jCheckBoxAffichageDateDebutFin.fill = GridBagConstraints.HORIZONTAL;
		gbc_jCheckBoxAffichageDateDebutFin.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxAffichageDateDebutFin.gridwidth = 2;
		gbc_jCheckBoxAffichageDateDebutFin.gridx = 1;
		gbc_jCheckBoxAffichageDateDebutFin.gridy = 6;
		getContentPane().add(jCheckBoxAffichageDateDebutFin, gbc_jCheckBoxAffichageDateDebutFin);

		jCheckBoxCacheDateDebut.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxCacheDateDebut.setText("Cache date début");
		GridBagConstraints gbc_jCheckBoxCacheDateDebut = new GridBagConstraints();
		gbc_jCheckBoxCacheDateDebut.weighty = 0.05;
		gbc_jCheckBoxCacheDateDebut.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxCacheDateDebut.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxCacheDateDebut.gridwidth = 8;
		gbc_jCheckBoxCacheDateDebut.gridx = 3;
		gbc_jCheckBoxCacheDateDebut.gridy = 6;
		getContentPane().add(jCheckBoxCacheDateDebut, gbc_jCheckBoxCacheDateDebut);

		jCheckBoxCacheDateFin.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxCacheDateFin.setText("Cache date fin");
		GridBagConstraints gbc_jCheckBoxCacheDateFin = new GridBagConstraints();
		gbc_jCheckBoxCacheDateFin.weighty = 0.05;
		gbc_jCheckBoxCacheDateFin.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxCacheDateFin.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxCacheDateFin.gridwidth = 3;
		gbc_jCheckBoxCacheDateFin.gridx = 11;
		gbc_jCheckBoxCacheDateFin.gridy = 6;
		getContentPane().add(jCheckBoxCacheDateFin, gbc_jCheckBoxCacheDateFin);

		jCheckBoxNbJours.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxNbJours.setText("Affichage du nombre de jours");
		GridBagConstraints gbc_jCheckBoxNbJours = new GridBagConstraints();
		gbc_jCheckBoxNbJours.weighty = 0.05;
		gbc_jCheckBoxNbJours.fill = GridBagConstraints.VERTICAL;
		gbc_jCheckBoxNbJours.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxNbJours.gridwidth = 2;
		gbc_jCheckBoxNbJours.gridx = 1;
		gbc_jCheckBoxNbJours.gridy = 7;
		getContentPane().add(jCheckBoxNbJours, gbc_jCheckBoxNbJours);

		// The chooser opens from this ActionListener, so pressing the focused button with the
		// keyboard works the same as a click.
		jBtnCouleurLignesHorizontales.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boutonCouleurLignesHorizontales();
			}
		});
		jBtnCouleurLignesHorizontales.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		jBtnCouleurLignesHorizontales.setText("Couleur");
		jBtnCouleurLignesHorizontales.addMouseListener(new CadrePreferences_jBtnCouleurLignesHorizontales_mouseAdapter(this));
		// Deleting the chaining acts at once on the task data. It does not wait for Valider, and
		// Annuler does not undo it.
		jBtnSuppressionChainage.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boutonSuppressionChainage();
			}
		});
		jBtnSuppressionChainage.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		jBtnSuppressionChainage.setText("Suppression chaînage");
		jBtnSuppressionChainage.addMouseListener(new CadrePreferences_jBtnSuppressionChainage_mouseAdapter(this));

		jCheckBoxIntitule.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxIntitule.setText("Affichage des intitulés");
		GridBagConstraints gbc_jCheckBoxIntitule = new GridBagConstraints();
		gbc_jCheckBoxIntitule.weighty = 0.05;
		gbc_jCheckBoxIntitule.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxIntitule.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxIntitule.gridwidth = 10;
		gbc_jCheckBoxIntitule.gridx = 3;
		gbc_jCheckBoxIntitule.gridy = 7;
		getContentPane().add(jCheckBoxIntitule, gbc_jCheckBoxIntitule);

		jCheckBoxChainage.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxChainage.setText("Ligne chaînage");
		GridBagConstraints gbc_jCheckBoxChainage = new GridBagConstraints();
		gbc_jCheckBoxChainage.weighty = 0.05;
		gbc_jCheckBoxChainage.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxChainage.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxChainage.gridx = 1;
		gbc_jCheckBoxChainage.gridy = 8;
		getContentPane().add(jCheckBoxChainage, gbc_jCheckBoxChainage);
		GridBagConstraints gbc_jBtnSuppressionChainage = new GridBagConstraints();
		gbc_jBtnSuppressionChainage.weighty = 0.05;
		gbc_jBtnSuppressionChainage.fill = GridBagConstraints.HORIZONTAL;
		gbc_jBtnSuppressionChainage.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnSuppressionChainage.gridwidth = 6;
		gbc_jBtnSuppressionChainage.gridx = 2;
		gbc_jBtnSuppressionChainage.gridy = 8;
		getContentPane().add(jBtnSuppressionChainage, gbc_jBtnSuppressionChainage);

		// The range is 0 to 150, for the vertical offset stored in yLignesHorizontales.
		jSliderYLignesHorizontales.setMaximum(150);
		jSliderYLignesHorizontales.setToolTipText("Marge haute lignes horizontales");
		jSliderYLignesHorizontales.addMouseListener(new CadrePreferences_jSliderYLignesHorizontales_mouseAdapter(this));
		jSliderYLignesHorizontales.addMouseMotionListener(new CadrePreferences_jSliderYLignesHorizontales_mouseMotionAdapter(this));
		jSliderYLignesHorizontales.addKeyListener(new CadrePreferences_jSliderYLignesHorizontales_keyAdapter(this));

		jCheckBoxLignesHorizontales.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxLignesHorizontales.setText("Affichage des lignes horizontales");
		GridBagConstraints gbc_jCheckBoxLignesHorizontales = new GridBagConstraints();
		gbc_jCheckBoxLignesHorizontales.weighty = 0.05;
		gbc_jCheckBoxLignesHorizontales.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxLignesHorizontales.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxLignesHorizontales.gridwidth = 3;
		gbc_jCheckBoxLignesHorizontales.gridx = 1;
		gbc_jCheckBoxLignesHorizontales.gridy = 9;
		getContentPane().add(jCheckBoxLignesHorizontales, gbc_jCheckBoxLignesHorizontales);

		// The range is 10 to 300. The slider handler writes the value to
		// epaisseurLignesHorizontales, and enregistre also copies it to ecartLignesHorizontales
		// while the horizontal-lines box is ticked, so this one slider sets both fields.
		jSliderLignesHorizontales.setMaximum(300);
		jSliderLignesHorizontales.setMinimum(10);
		jSliderLignesHorizontales.setToolTipText("Ecart vertical");
		jSliderLignesHorizontales.addMouseListener(new CadrePreferences_jSliderLignesHorizontales_mouseAdapter(this));
		jSliderLignesHorizontales.addMouseMotionListener(new CadrePreferences_jSliderLignesHorizontales_mouseMotionAdapter(this));
		jSliderLignesHorizontales.addKeyListener(new CadrePreferences_jSliderLignesHorizontales_keyAdapter(this));
		GridBagConstraints gbc_jSliderLignesHorizontales = new GridBagConstraints();
		gbc_jSliderLignesHorizontales.weighty = 0.05;
		gbc_jSliderLignesHorizontales.fill = GridBagConstraints.BOTH;
		gbc_jSliderLignesHorizontales.insets = new Insets(0, 0, 5, 5);
		gbc_jSliderLignesHorizontales.gridwidth = 5;
		gbc_jSliderLignesHorizontales.gridx = 4;
		gbc_jSliderLignesHorizontales.gridy = 9;
		getContentPane().add(jSliderLignesHorizontales, gbc_jSliderLignesHorizontales);
		GridBagConstraints gbc_jSliderYLignesHorizontales = new GridBagConstraints();
		gbc_jSliderYLignesHorizontales.gridwidth = 4;
		gbc_jSliderYLignesHorizontales.weighty = 0.05;
		gbc_jSliderYLignesHorizontales.fill = GridBagConstraints.BOTH;
		gbc_jSliderYLignesHorizontales.insets = new Insets(0, 0, 5, 5);
		gbc_jSliderYLignesHorizontales.gridx = 9;
		gbc_jSliderYLignesHorizontales.gridy = 9;
		getContentPane().add(jSliderYLignesHorizontales, gbc_jSliderYLignesHorizontales);
		GridBagConstraints gbc_jBtnCouleurLignesHorizontales = new GridBagConstraints();
		gbc_jBtnCouleurLignesHorizontales.weighty = 0.05;
		gbc_jBtnCouleurLignesHorizontales.anchor = GridBagConstraints.WEST;
		gbc_jBtnCouleurLignesHorizontales.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnCouleurLignesHorizontales.gridx = 13;
		gbc_jBtnCouleurLignesHorizontales.gridy = 9;
		getContentPane().add(jBtnCouleurLignesHorizontales, gbc_jBtnCouleurLignesHorizontales);

		jCheckBoxCadresHorizontaux.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxCadresHorizontaux.setText("Affichage des cadres horizontaux");
		GridBagConstraints gbc_jCheckBoxCadresHorizontaux = new GridBagConstraints();
		gbc_jCheckBoxCadresHorizontaux.weighty = 0.05;
		gbc_jCheckBoxCadresHorizontaux.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxCadresHorizontaux.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxCadresHorizontaux.gridwidth = 11;
		gbc_jCheckBoxCadresHorizontaux.gridx = 1;
		gbc_jCheckBoxCadresHorizontaux.gridy = 10;
		getContentPane().add(jCheckBoxCadresHorizontaux, gbc_jCheckBoxCadresHorizontaux);

		jCheckBoxAffichageOperationHaut.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxAffichageOperationHaut.setText("Affichage rectangle planning en haut du planning des tâches ");
		GridBagConstraints gbc_jCheckBoxAffichageOperationHaut = new GridBagConstraints();
		gbc_jCheckBoxAffichageOperationHaut.weighty = 0.05;
		gbc_jCheckBoxAffichageOperationHaut.anchor = GridBagConstraints.EAST;
		gbc_jCheckBoxAffichageOperationHaut.fill = GridBagConstraints.VERTICAL;
		gbc_jCheckBoxAffichageOperationHaut.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxAffichageOperationHaut.gridwidth = 11;
		gbc_jCheckBoxAffichageOperationHaut.gridx = 1;
		gbc_jCheckBoxAffichageOperationHaut.gridy = 11;
		getContentPane().add(jCheckBoxAffichageOperationHaut, gbc_jCheckBoxAffichageOperationHaut);

		// The folder button stores its result in CadrePrincipal.pr directly, outside enregistre,
		// so Annuler does not undo it either.
		jBtnDossierDefaut.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boutonDossierDefaut();
			}
		});
		jBtnDossierDefaut.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		jBtnDossierDefaut.setToolTipText(
				"Dossier par défaut pour les enregistrements des différents fichiers du logiciel");
		jBtnDossierDefaut.setText("Dossier défaut");
		jBtnDossierDefaut.addMouseListener(new CadrePreferences_jBtnDossierDefaut_mouseAdapter(this));
		GridBagConstraints gbc_jBtnDossierDefaut = new GridBagConstraints();
		gbc_jBtnDossierDefaut.weighty = 0.05;
		gbc_jBtnDossierDefaut.anchor = GridBagConstraints.NORTHWEST;
		gbc_jBtnDossierDefaut.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnDossierDefaut.gridwidth = 2;
		gbc_jBtnDossierDefaut.gridx = 12;
		gbc_jBtnDossierDefaut.gridy = 11;
		getContentPane().add(jBtnDossierDefaut, gbc_jBtnDossierDefaut);

		jCheckBoxAffichageMontant.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxAffichageMontant.setActionCommand("Affichage montants");
		jCheckBoxAffichageMontant.setText("Affichage montants");
		GridBagConstraints gbc_jCheckBoxAffichageMontant = new GridBagConstraints();
		gbc_jCheckBoxAffichageMontant.weighty = 0.05;
		gbc_jCheckBoxAffichageMontant.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxAffichageMontant.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxAffichageMontant.gridwidth = 11;
		gbc_jCheckBoxAffichageMontant.gridx = 1;
		gbc_jCheckBoxAffichageMontant.gridy = 12;
		getContentPane().add(jCheckBoxAffichageMontant, gbc_jCheckBoxAffichageMontant);

		// The month-line colour button follows the same scheme as the other colour buttons: an
		// ActionListener opens the chooser, and the confirmed colour waits in newColorLignesMois.
		jBtnLignesMoisCouleur.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boutonLignesMoisCouleur();
			}
		});
		jBtnLignesMoisCouleur.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		jBtnLignesMoisCouleur.setText("Couleur");
		jBtnLignesMoisCouleur.addMouseListener(new CadrePreferences_jBtnLignesMoisCouleur_mouseAdapter(this));

		jCheckBoxRedimensionnementAutomatiqueLot.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxRedimensionnementAutomatiqueLot
				.setText("Redimensionnement automatique des lots en fonction des tâches du lot");
		GridBagConstraints gbc_jCheckBoxRedimensionnementAutomatiqueLot = new GridBagConstraints();
		gbc_jCheckBoxRedimensionnementAutomatiqueLot.weighty = 0.05;
		gbc_jCheckBoxRedimensionnementAutomatiqueLot.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxRedimensionnementAutomatiqueLot.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxRedimensionnementAutomatiqueLot.gridwidth = 13;
		gbc_jCheckBoxRedimensionnementAutomatiqueLot.gridx = 1;
		gbc_jCheckBoxRedimensionnementAutomatiqueLot.gridy = 13;
		getContentPane().add(jCheckBoxRedimensionnementAutomatiqueLot,
				gbc_jCheckBoxRedimensionnementAutomatiqueLot);

		jCheckBoxRedimensionnementAutomatiquePlanning
				.setText("Redimensionnement automatique de la barre de planning en fonction des tâches");
		jCheckBoxRedimensionnementAutomatiquePlanning.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		GridBagConstraints gbc_jCheckBoxRedimensionnementAutomatiquePlanning = new GridBagConstraints();
		gbc_jCheckBoxRedimensionnementAutomatiquePlanning.weighty = 0.05;
		gbc_jCheckBoxRedimensionnementAutomatiquePlanning.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxRedimensionnementAutomatiquePlanning.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxRedimensionnementAutomatiquePlanning.gridwidth = 13;
		gbc_jCheckBoxRedimensionnementAutomatiquePlanning.gridx = 1;
		gbc_jCheckBoxRedimensionnementAutomatiquePlanning.gridy = 14;
		getContentPane().add(jCheckBoxRedimensionnementAutomatiquePlanning,
				gbc_jCheckBoxRedimensionnementAutomatiquePlanning);

		jCheckBoxAffichageDimanches.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxAffichageDimanches.setText("Affichage dimanches");
		GridBagConstraints gbc_jCheckBoxAffichageDimanches = new GridBagConstraints();
		gbc_jCheckBoxAffichageDimanches.weighty = 0.05;
		gbc_jCheckBoxAffichageDimanches.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxAffichageDimanches.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxAffichageDimanches.gridwidth = 2;
		gbc_jCheckBoxAffichageDimanches.gridx = 1;
		gbc_jCheckBoxAffichageDimanches.gridy = 15;
		getContentPane().add(jCheckBoxAffichageDimanches, gbc_jCheckBoxAffichageDimanches);

		jBtnDimanchesCouleur.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boutonDimanchesCouleur();
			}
		});
		jBtnDimanchesCouleur.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		jBtnDimanchesCouleur.setText("Couleur");
		jBtnDimanchesCouleur.addMouseListener(new CadrePreferences_jBtnDimanchesCouleur_mouseAdapter(this));
		GridBagConstraints gbc_jBtnDimanchesCouleur = new GridBagConstraints();
		gbc_jBtnDimanchesCouleur.weighty = 0.05;
		gbc_jBtnDimanchesCouleur.anchor = GridBagConstraints.NORTH;
		gbc_jBtnDimanchesCouleur.fill = GridBagConstraints.HORIZONTAL;
		gbc_jBtnDimanchesCouleur.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnDimanchesCouleur.gridwidth = 5;
		gbc_jBtnDimanchesCouleur.gridx = 3;
		gbc_jBtnDimanchesCouleur.gridy = 15;
		getContentPane().add(jBtnDimanchesCouleur, gbc_jBtnDimanchesCouleur);

		jCheckBoxAffichageLignesMois.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxAffichageLignesMois.setText("Affichage lignes mois");
		GridBagConstraints gbc_jCheckBoxAffichageLignesMois = new GridBagConstraints();
		gbc_jCheckBoxAffichageLignesMois.weighty = 0.05;
		gbc_jCheckBoxAffichageLignesMois.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxAffichageLignesMois.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxAffichageLignesMois.gridwidth = 2;
		gbc_jCheckBoxAffichageLignesMois.gridx = 1;
		gbc_jCheckBoxAffichageLignesMois.gridy = 16;
		getContentPane().add(jCheckBoxAffichageLignesMois, gbc_jCheckBoxAffichageLignesMois);
		GridBagConstraints gbc_jBtnLignesMoisCouleur = new GridBagConstraints();
		gbc_jBtnLignesMoisCouleur.weighty = 0.05;
		gbc_jBtnLignesMoisCouleur.fill = GridBagConstraints.HORIZONTAL;
		gbc_jBtnLignesMoisCouleur.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnLignesMoisCouleur.gridwidth = 5;
		gbc_jBtnLignesMoisCouleur.gridx = 3;
		gbc_jBtnLignesMoisCouleur.gridy = 16;
		getContentPane().add(jBtnLignesMoisCouleur, gbc_jBtnLignesMoisCouleur);
		// chckbxAffichageLignesJours has no weighty, so row 16's share of spare height comes only
		// from the two other controls in that row.
		GridBagConstraints gbc_chckbxAffichageLignesJours = new GridBagConstraints();
		gbc_chckbxAffichageLignesJours.anchor = GridBagConstraints.WEST;
		gbc_chckbxAffichageLignesJours.gridwidth = 5;
		gbc_chckbxAffichageLignesJours.insets = new Insets(0, 0, 5, 5);
		gbc_chckbxAffichageLignesJours.gridx = 9;
		gbc_chckbxAffichageLignesJours.gridy = 16;
		chckbxAffichageLignesJours.setText("Affichage lignes jours");
		// This box starts in "Dialog" rather than Fenmeren.npd. The resize listener later gives
		// it Times New Roman like the rest.
		chckbxAffichageLignesJours.setFont(new Font("Dialog", Font.PLAIN, 12));
		getContentPane().add(chckbxAffichageLignesJours, gbc_chckbxAffichageLignesJours);

		jCheckBoxbAffichageLigneSemainePlanningsAnnuels.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxbAffichageLigneSemainePlanningsAnnuels.setText("Affichage lignes semaines plannings annuels");
		GridBagConstraints gbc_jCheckBoxbAffichageLigneSemainePlanningsAnnuels = new GridBagConstraints();
		gbc_jCheckBoxbAffichageLigneSemainePlanningsAnnuels.weighty = 0.05;
		gbc_jCheckBoxbAffichageLigneSemainePlanningsAnnuels.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxbAffichageLigneSemainePlanningsAnnuels.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxbAffichageLigneSemainePlanningsAnnuels.gridwidth = 7;
		gbc_jCheckBoxbAffichageLigneSemainePlanningsAnnuels.gridx = 1;
		gbc_jCheckBoxbAffichageLigneSemainePlanningsAnnuels.gridy = 17;
		getContentPane().add(jCheckBoxbAffichageLigneSemainePlanningsAnnuels, gbc_jCheckBoxbAffichageLigneSemainePlanningsAnnuels);

		// This button calls boutonLigneMoisPlanningAnnuel, which fills
		// newColorLignesSemainesPlanningsAnnuels. enregistre copies that colour to
		// cLigneSemainePlanningsAnnuels when the yearly-week box is ticked.
		jButtoncLigneSemainePlanningsAnnuels.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boutonLigneMoisPlanningAnnuel();
			}
		});
		jButtoncLigneSemainePlanningsAnnuels.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		jButtoncLigneSemainePlanningsAnnuels.setText("Couleur");
		jButtoncLigneSemainePlanningsAnnuels
				.addMouseListener(new CadrePreferences_jButtoncLigneSemainePlanningsAnnuels_mouseAdapter(this));
		GridBagConstraints gbc_jButtoncLigneSemainePlanningsAnnuels = new GridBagConstraints();
		gbc_jButtoncLigneSemainePlanningsAnnuels.weighty = 0.05;
		gbc_jButtoncLigneSemainePlanningsAnnuels.anchor = GridBagConstraints.WEST;
		gbc_jButtoncLigneSemainePlanningsAnnuels.insets = new Insets(0, 0, 5, 5);
		gbc_jButtoncLigneSemainePlanningsAnnuels.gridwidth = 5;
		gbc_jButtoncLigneSemainePlanningsAnnuels.gridx = 9;
		gbc_jButtoncLigneSemainePlanningsAnnuels.gridy = 17;
		getContentPane().add(jButtoncLigneSemainePlanningsAnnuels, gbc_jButtoncLigneSemainePlanningsAnnuels);

		jCheckBoxSupressionToutesdates.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jCheckBoxSupressionToutesdates.setToolTipText("");
		jCheckBoxSupressionToutesdates.setText("Supprime toute référence de date sur le planning");
		GridBagConstraints gbc_jCheckBoxSupressionToutesdates = new GridBagConstraints();
		gbc_jCheckBoxSupressionToutesdates.weighty = 0.05;
		gbc_jCheckBoxSupressionToutesdates.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxSupressionToutesdates.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxSupressionToutesdates.gridwidth = 7;
		gbc_jCheckBoxSupressionToutesdates.gridx = 1;
		gbc_jCheckBoxSupressionToutesdates.gridy = 18;
		getContentPane().add(jCheckBoxSupressionToutesdates, gbc_jCheckBoxSupressionToutesdates);

		// Valider reaches boutonValider through CadrePreferences_jBtnValider_actionAdapter, which
		// copies the window's values into the shared objects and then closes the frame.
		jBtnValider.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnValider.setText("Valider");
		jBtnValider.addActionListener(new CadrePreferences_jBtnValider_actionAdapter(this));
		jBtnValider.addMouseListener(new CadrePreferences_jBtnValider_mouseAdapter(this));
		// jCheckBoxSuppressionTousLesMois takes its text from its declaration and gets no font in
		// jbInit, so until the first resize it uses the look-and-feel default font. It also has no
		// weighty.
		GridBagConstraints gbc_jCheckBoxSuppressionTousLesMois = new GridBagConstraints();
		gbc_jCheckBoxSuppressionTousLesMois.fill = GridBagConstraints.BOTH;
		gbc_jCheckBoxSuppressionTousLesMois.gridwidth = 6;
		gbc_jCheckBoxSuppressionTousLesMois.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxSuppressionTousLesMois.gridx = 9;
		gbc_jCheckBoxSuppressionTousLesMois.gridy = 18;
		getContentPane().add(jCheckBoxSuppressionTousLesMois, gbc_jCheckBoxSuppressionTousLesMois);
		GridBagConstraints gbc_jBtnValider = new GridBagConstraints();
		gbc_jBtnValider.weighty = 0.05;
		gbc_jBtnValider.fill = GridBagConstraints.BOTH;
		gbc_jBtnValider.insets = new Insets(0, 0, 0, 5);
		gbc_jBtnValider.gridwidth = 3;
		gbc_jBtnValider.gridx = 2;
		gbc_jBtnValider.gridy = 19;
		getContentPane().add(jBtnValider, gbc_jBtnValider);

		// Annuler closes without calling enregistre, so box and colour changes made since the last
		// enregistre call are dropped. Values already written by the slider handlers, the chaining
		// deletion or the folder chooser stay in place.
		jBtnAnnuler.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		jBtnAnnuler.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnAnnuler.setText("Annuler");
		// A mouse click on Annuler also reaches dispose through this adapter, on top of the
		// ActionListener above. Keyboard activation goes through the ActionListener only.
		jBtnAnnuler.addMouseListener(new CadrePreferences_jBtnAnnuler_mouseAdapter(this));
		GridBagConstraints gbc_jBtnAnnuler = new GridBagConstraints();
		gbc_jBtnAnnuler.insets = new Insets(0, 0, 0, 5);
		gbc_jBtnAnnuler.weighty = 0.05;
		gbc_jBtnAnnuler.fill = GridBagConstraints.BOTH;
		gbc_jBtnAnnuler.gridwidth = 4;
		gbc_jBtnAnnuler.gridx = 7;
		gbc_jBtnAnnuler.gridy = 19;
		getContentPane().add(jBtnAnnuler, gbc_jBtnAnnuler);
		// The menu bar, installed at the top of jbInit, is filled here: the .prf open and save
		// items under one menu, and the default-font item under the other.
		jMenuBar1.add(jMenuFichierPreference);
		jMenuBar1.add(jMenuDefaut);
		jMenuFichierPreference.add(jMenuItemOuvrirFichierPréférences);
		jMenuFichierPreference.add(jMenuItemEnregistrerFichierPreferences);
		jMenuDefaut.add(jMenuItemPoliceDefaut);
		// Toolkit.getImage does not throw when the file under Start.javaHome is absent. The icon
		// simply never loads, and the frame keeps its default icon.
		Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
		this.setIconImage(icone);

	}

	/**
	 * The controls are package-level instance fields initialised where they are declared. Java
	 * runs these initialisers before the constructor body, which is why jbInit and the resize
	 * listener can use them although they are declared further down.
	 */
	JButton jBtnValider = new JButton();
	JButton jBtnAnnuler = new JButton();
	JCheckBox jCheckBoxAlertesChevauchementsOperations = new JCheckBox();
	JCheckBox jCheckBoxAlertesChevauchementsTaches = new JCheckBox();
	JLabel jLlblMargeGauche = new JLabel();
	JTextField jTextFieldMargeGauche = new JTextField();
	JLabel jLblMargeHaute = new JLabel();
	JTextField jTextFieldMargeHaute = new JTextField();
	JLabel jLblEcartOperationAffichee = new JLabel();
	JTextField jTextFieldEcartOperationAffichee = new JTextField();
	JSlider jSliderMargeGauche = new JSlider();
	JSlider jSliderMargeHaute = new JSlider();
	JSlider jSliderDecrementOP = new JSlider();
	JCheckBox jCheckBoxNbJours = new JCheckBox();
	JCheckBox jCheckBoxIntitule = new JCheckBox();
	JCheckBox jCheckBoxLignesHorizontales = new JCheckBox();
	JSlider jSliderLignesHorizontales = new JSlider();
	JButton jBtnCouleurLignesHorizontales = new JButton();
	JSlider jSliderYLignesHorizontales = new JSlider();
	JCheckBox jCheckBoxChainage = new JCheckBox();
	JCheckBox jCheckBoxAffichageDateDebutFin = new JCheckBox();
	JCheckBox jCheckBoxAffichageOperationHaut = new JCheckBox();
	JCheckBox jCheckBoxAffichageDatesMargeGauche = new JCheckBox();
	JCheckBox jCheckBoxCadresHorizontaux = new JCheckBox();
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenuFichierPreference = new JMenu();
	JMenuItem jMenuItemOuvrirFichierPréférences = new JMenuItem();
	JMenuItem jMenuItemEnregistrerFichierPreferences = new JMenuItem();
	JFileChooser jFileChooser1 = new JFileChooser();
	JTextField jTextFieldMargeGaucheGauche = new JTextField();
	JSlider jSliderMargeGaucheGauche = new JSlider();
	JLabel jLlblMargeGaucheGauche = new JLabel();
	JMenu jMenuDefaut = new JMenu();
	JMenuItem jMenuItemPoliceDefaut = new JMenuItem();
	JButton jBtnDossierDefaut = new JButton();
	JCheckBox jCheckBoxAffichageMontant = new JCheckBox();
	JCheckBox jCheckBoxRedimensionnementAutomatiqueLot = new JCheckBox();
	JButton jBtnSuppressionChainage = new JButton();
	JCheckBox jCheckBoxAffichageDimanches = new JCheckBox();
	JCheckBox jCheckBoxAffichageLignesMois = new JCheckBox();
	JButton jBtnDimanchesCouleur = new JButton();
	JButton jBtnLignesMoisCouleur = new JButton();
	JCheckBox jCheckBoxSupressionToutesdates = new JCheckBox();
	JCheckBox jCheckBoxRedimensionnementAutomatiquePlanning = new JCheckBox();
	JCheckBox jCheckBoxCacheDateDebut = new JCheckBox();
	JCheckBox jCheckBoxCacheDateFin = new JCheckBox();
	JCheckBox jCheckBoxbAffichageLigneSemainePlanningsAnnuels = new JCheckBox();
	JButton jButtoncLigneSemainePlanningsAnnuels = new JButton();
	JCheckBox chckbxAffichageLignesJours = new JCheckBox();

	JCheckBox jCheckBoxSuppressionTousLesMois = new JCheckBox(
			"Supprime toute référence de mois (plannings annuels)");

	/**
	 * Copies the whole window into the shared objects in one pass. Each box sets its flag, colours
	 * and the horizontal-line slider values go in only while their box is ticked, and the four
	 * text fields are parsed with fallbacks and bounds. Because the slider handlers call it too,
	 * moving any slider also commits every box ticked since the last call.
	 */
	void enregistre() {
		if (jCheckBoxSuppressionTousLesMois.isSelected() == true) {
			CadrePrincipal.pr.bSupprimeTousMois = true;
		} else {
			CadrePrincipal.pr.bSupprimeTousMois = false;
		}
		if (jCheckBoxSupressionToutesdates.isSelected() == true) {
			CadrePrincipal.pr.bSupprimeToutesDates = true;
		} else {
			CadrePrincipal.pr.bSupprimeToutesDates = false;
		}
		if (jCheckBoxCacheDateDebut.isSelected() == true) {
			CadrePrincipal.pr.bCacheDateDebut = true;
		} else {
			CadrePrincipal.pr.bCacheDateDebut = false;
		}
		if (jCheckBoxCacheDateFin.isSelected() == true) {
			CadrePrincipal.pr.bCacheDateFin = true;
		} else {
			CadrePrincipal.pr.bCacheDateFin = false;
		}
		if (jCheckBoxAlertesChevauchementsOperations.isSelected() == true) {
			CadrePrincipal.pr.alertesChevauchementsOperations = true;
		} else {
			CadrePrincipal.pr.alertesChevauchementsOperations = false;
		}
		if (jCheckBoxAlertesChevauchementsTaches.isSelected() == true) {
			CadrePrincipal.pr.alertesChevauchementsTaches = true;
		} else {
			CadrePrincipal.pr.alertesChevauchementsTaches = false;
		}
		if (jCheckBoxNbJours.isSelected() == true) {
			CadrePrincipal.pr.affichageNbJours = true;
		} else {
			CadrePrincipal.pr.affichageNbJours = false;
		}
		if (jCheckBoxIntitule.isSelected() == true) {
			CadrePrincipal.pr.affichageIntitules = true;
		} else {
			CadrePrincipal.pr.affichageIntitules = false;
		}
		if (jCheckBoxAffichageDateDebutFin.isSelected() == true) {
			CadrePrincipal.pr.affichageDateDebutFin = true;
		} else {
			CadrePrincipal.pr.affichageDateDebutFin = false;
		}
		if (jCheckBoxAffichageOperationHaut.isSelected() == true) {
			CadrePrincipal.pr.affichageOperationHaut = true;
		} else {
			CadrePrincipal.pr.affichageOperationHaut = false;
		}
		// When this box is cleared, only the flag is turned off. The stored spacing, colour and
		// offset stay as they were until the box is ticked again and enregistre runs.
		if (jCheckBoxLignesHorizontales.isSelected() == true) {
			CadrePrincipal.pr.affichageLignesHorizontales = true;
			// ecartLignesHorizontales comes from the same slider whose handler writes
			// epaisseurLignesHorizontales.
			CadrePrincipal.pr.ecartLignesHorizontales = jSliderLignesHorizontales.getValue();
			// Falls back to black when there is neither a stored colour nor one chosen in this
			// window.
			if (newColorLignesHorizontales == null) {
				newColorLignesHorizontales = Color.black;
			}
			CadrePrincipal.pr.couleurLignesHorizontales = newColorLignesHorizontales;
			CadrePrincipal.pr.yLignesHorizontales = jSliderYLignesHorizontales.getValue();
		} else {
			CadrePrincipal.pr.affichageLignesHorizontales = false;
		}
		if (jCheckBoxAffichageMontant.isSelected() == true) {
			CadrePrincipal.pr.affichageMontant = true;
		} else {
			CadrePrincipal.pr.affichageMontant = false;
		}
		if (jCheckBoxRedimensionnementAutomatiqueLot.isSelected() == true) {
			CadrePrincipal.pr.redimensionnementAutomatiqueLot = true;
		} else {
			CadrePrincipal.pr.redimensionnementAutomatiqueLot = false;
		}
		if (jCheckBoxRedimensionnementAutomatiquePlanning.isSelected() == true) {
			CadrePrincipal.pr.redimensionnementAutomatiquePlanning = true;
		} else {
			CadrePrincipal.pr.redimensionnementAutomatiquePlanning = false;
		}
		// No fallback is applied here. newColorDimanches holds the stored colour unless another
		// was picked in this window. The same holds for the two colour copies below.
		if (jCheckBoxAffichageDimanches.isSelected() == true) {
			CadrePrincipal.pr.dimancheCouleur = newColorDimanches;
			CadrePrincipal.pr.dimancheAffichage = true;
		} else {
			CadrePrincipal.pr.dimancheAffichage = false;
		}
		if (jCheckBoxAffichageLignesMois.isSelected() == true) {
			CadrePrincipal.pr.limiteMoisCouleur = newColorLignesMois;
			CadrePrincipal.pr.limiteMoisAffichage = true;
		} else {
			CadrePrincipal.pr.limiteMoisAffichage = false;
		}
		if (jCheckBoxbAffichageLigneSemainePlanningsAnnuels.isSelected() == true) {
			CadrePrincipal.pr.cLigneSemainePlanningsAnnuels = newColorLignesSemainesPlanningsAnnuels;
			CadrePrincipal.pr.bAffichageLigneSemainePlanningsAnnuels = true;
		} else {
			CadrePrincipal.pr.bAffichageLigneSemainePlanningsAnnuels = false;
		}
		if (jCheckBoxCadresHorizontaux.isSelected() == true) {
			CadrePrincipal.pr.affichageCadresHorizontaux = true;
		} else {
			CadrePrincipal.pr.affichageCadresHorizontaux = false;
		}
		// The chaining box is the only control written to CadrePrincipal.ch rather than to
		// CadrePrincipal.pr.
		if (jCheckBoxChainage.isSelected() == true) {
			CadrePrincipal.ch.ligne = true;
		} else {
			CadrePrincipal.ch.ligne = false;
		}
		// An empty field leaves marcheGauche as it was. Text that is not a plain integer gives 70,
		// and that includes a number with spaces around it, which parseInt rejects.
		if (jTextFieldMargeGauche.getText().compareTo("") != 0) {
			try {
				CadrePrincipal.pr.marcheGauche = Integer.parseInt(jTextFieldMargeGauche.getText());
			} catch (NumberFormatException nfe) {
				CadrePrincipal.pr.marcheGauche = 70;
			}
		}
		// The floor applies both to a freshly parsed value and to one left unchanged: '12' becomes
		// 30, while '45' and the fallback 70 pass as they are.
		if (CadrePrincipal.pr.marcheGauche < 30) {
			CadrePrincipal.pr.marcheGauche = 30;
		}
		// The parse works as above, but an invalid number falls back to 0, and the bound that
		// follows is an upper one.
		if (jTextFieldMargeGaucheGauche.getText().compareTo("") != 0) {
			try {
				CadrePrincipal.pr.iGaucheMargeGauche = Integer.parseInt(jTextFieldMargeGaucheGauche.getText());
			} catch (NumberFormatException nfe) {
				CadrePrincipal.pr.iGaucheMargeGauche = 0;
			}
		}
		// Example: '150' becomes 70. There is no lower bound, so '-5' is stored as -5.
		if (CadrePrincipal.pr.iGaucheMargeGauche > 70) {
			CadrePrincipal.pr.iGaucheMargeGauche = 70;
		}
		// margeHaute and ecartOperationAffichee have no bounds. An invalid number gives 0, and an
		// empty field keeps the previous value.
		if (jTextFieldMargeHaute.getText().compareTo("") != 0) {
			try {
				CadrePrincipal.pr.margeHaute = Integer.parseInt(jTextFieldMargeHaute.getText());
			} catch (NumberFormatException nfe) {
				CadrePrincipal.pr.margeHaute = 0;
			}
		}
		if (jTextFieldEcartOperationAffichee.getText().compareTo("") != 0) {
			try {
				CadrePrincipal.pr.ecartOperationAffichee = Integer
						.parseInt(jTextFieldEcartOperationAffichee.getText());
			} catch (NumberFormatException nfe) {
				CadrePrincipal.pr.ecartOperationAffichee = 0;
			}
		}
		if (jCheckBoxAffichageDatesMargeGauche.isSelected() == true) {
			CadrePrincipal.pr.datesMarcheGaucheAffichage = true;
		} else {
			CadrePrincipal.pr.datesMarcheGaucheAffichage = false;
		}
		// Written straight from the box state, without the if/else form used above.
		CadrePrincipal.pr.bAffichageLigneJour = chckbxAffichageLignesJours.isSelected();
		// Set on every call, including each slider move, whether or not any value changed.
		CadrePrincipal.modif = true;
	}

	/**
	 * The slider value goes into the text field and is parsed back into
	 * CadrePrincipal.pr.iGaucheMargeGauche. enregistre then re-reads the same text and applies the
	 * cap of 70, and the repaint shows the result at once. The parse cannot fail, since the text
	 * was produced from an int.
	 */
	void positionMargeGaucheGauche() {
		int g = jSliderMargeGaucheGauche.getValue();
		jTextFieldMargeGaucheGauche.setText(String.valueOf(g));
		CadrePrincipal.pr.iGaucheMargeGauche = Integer.parseInt(jTextFieldMargeGaucheGauche.getText());
		enregistre();
		CadrePrincipal.jPanelPlanning.repaint();
	}

	/**
	 * Same path for the left margin. Example: slider at 10 gives the text '10' and marcheGauche
	 * 10, which enregistre raises to 30 while the text field still shows 10.
	 */
	void positionMargeGauche() {
		int g = jSliderMargeGauche.getValue();
		jTextFieldMargeGauche.setText(String.valueOf(g));
		CadrePrincipal.pr.marcheGauche = Integer.parseInt(jTextFieldMargeGauche.getText());
		enregistre();
		CadrePrincipal.jPanelPlanning.repaint();
	}

	/**
	 * Same path for the top margin. No bound is applied at any step.
	 */
	void positionMargeHaute() {
		int h = jSliderMargeHaute.getValue();
		jTextFieldMargeHaute.setText(String.valueOf(h));
		CadrePrincipal.pr.margeHaute = Integer.parseInt(jTextFieldMargeHaute.getText());
		enregistre();
		CadrePrincipal.jPanelPlanning.repaint();
	}

	/**
	 * Same path for CadrePrincipal.pr.ecartOperationAffichee, with no bound.
	 */
	void DecrementOP() {
		int d = jSliderDecrementOP.getValue();
		jTextFieldEcartOperationAffichee.setText(String.valueOf(d));
		CadrePrincipal.pr.ecartOperationAffichee = Integer.parseInt(jTextFieldEcartOperationAffichee.getText());
		enregistre();
		CadrePrincipal.jPanelPlanning.repaint();
	}

	/**
	 * enregistreAnnulation runs before enregistre, so it acts while CadrePrincipal.pr still holds
	 * the values from before this copy. Slider moves made earlier in this window have already been
	 * written by then. The frame is disposed last.
	 */
	public void boutonValider() {
		if (CadrePrincipal.annulations == true) {
			CadrePrincipal.enregistreAnnulation("préférences");
		}
		enregistre();
		dispose();
	}

	public void jBtnValider_mouseClicked(MouseEvent e) {

	}

	public void jBtnAnnuler_mouseClicked(MouseEvent e) {
		dispose();
	}

	public void jBtnValider_actionPerformed(ActionEvent e) {
		boutonValider();
	}

	public void jSliderMargeGauche_keyPressed(KeyEvent e) {
		positionMargeGauche();
	}

	/**
	 * mouseMoved fires while the pointer passes over the slider with no button pressed, so just
	 * hovering over it rewrites the margin and repaints the planning with the current value.
	 */
	public void jSliderMargeGauche_mouseMoved(MouseEvent e) {
		positionMargeGauche();
	}

	public void jSliderMargeGauche_mouseReleased(MouseEvent e) {
		positionMargeGauche();
	}

	public void jSliderMargeHaute_keyPressed(KeyEvent e) {
		positionMargeHaute();
	}

	public void jSliderMargeHaute_mouseMoved(MouseEvent e) {
		positionMargeHaute();
	}

	public void jSliderMargeHaute_mouseReleased(MouseEvent e) {
		positionMargeHaute();
	}

	public void jSliderDecrementOP_keyPressed(KeyEvent e) {
		DecrementOP();
	}

	public void jSliderDecrementOP_mouseMoved(MouseEvent e) {
		DecrementOP();
	}

	public void jSliderDecrementOP_mouseReleased(MouseEvent e) {
		DecrementOP();
	}

	/**
	 * The chooser opens on the colour stored in CadrePrincipal.pr, not on a colour picked earlier
	 * in this window. A confirmed result waits in newColorLignesHorizontales and colours the
	 * button text as a preview until enregistre copies it.
	 */
	public void boutonCouleurLignesHorizontales() {
		JLabel label = new JLabel("Hello, World", SwingConstants.CENTER);
		label.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 48));
		label.setSize(label.getPreferredSize());
		final JColorChooser colorChooser = new JColorChooser(Color.red);
		colorChooser.setPreviewPanel(label);
		// A cancel (null) keeps the colour chosen before.
		Color couleur = JColorChooser.showDialog(this,
				"Choix de la couleur des lignes horizontales", CadrePrincipal.pr.couleurLignesHorizontales);
		if (couleur != null)
			newColorLignesHorizontales = couleur;

		jBtnCouleurLignesHorizontales.setForeground(newColorLignesHorizontales);

	}

	public void jBtnCouleurLignesHorizontales_mouseClicked(MouseEvent e) {
	}

	/**
	 * Writes the slider value to epaisseurLignesHorizontales, after which enregistre copies the
	 * same value to ecartLignesHorizontales if the lines box is ticked. Example: a slider at 40
	 * with the box ticked leaves both fields at 40; with the box cleared, only
	 * epaisseurLignesHorizontales changes.
	 */
	void ecartLignesHorizontales() {
		int elh = jSliderLignesHorizontales.getValue();
		CadrePrincipal.pr.epaisseurLignesHorizontales = elh;
		enregistre();
		CadrePrincipal.jPanelPlanning.repaint();
	}

	/**
	 * Writes the offset directly, so it changes even while the lines box is cleared. enregistre
	 * then writes the same value again only when the box is ticked.
	 */
	void yLignesHorizontales() {
		int ylh = jSliderYLignesHorizontales.getValue();
		CadrePrincipal.pr.yLignesHorizontales = ylh;
		enregistre();
		CadrePrincipal.jPanelPlanning.repaint();
	}

	public void jSliderLignesHorizontales_keyPressed(KeyEvent e) {
		ecartLignesHorizontales();
	}

	public void jSliderLignesHorizontales_mouseMoved(MouseEvent e) {
		ecartLignesHorizontales();
	}

	public void jSliderLignesHorizontales_mouseReleased(MouseEvent e) {
		ecartLignesHorizontales();
	}

	public void jSliderYLignesHorizontales_keyPressed(KeyEvent e) {
		yLignesHorizontales();
	}

	public void jSliderYLignesHorizontales_mouseMoved(MouseEvent e) {
		yLignesHorizontales();
	}

	public void jSliderYLignesHorizontales_mouseReleased(MouseEvent e) {
		yLignesHorizontales();
	}

	/**
	 * Reads a .prf file, replaces CadrePrincipal.pr with the object it holds, and then refreshes
	 * the display through CadrePrincipal.afficheContenuPreferences. The filter and the starting
	 * folder are set on every call because jFileChooser1 is shared with the save menu and the
	 * folder chooser.
	 */
	public void jMenuItemOuvrirFichierPréférences_actionPerformed(ActionEvent e) {
		jFileChooser1.setFileFilter(new FileFilter() {
			// Accepts names ending in .prf in any letter case, and every directory so that the
			// user can move through folders.
			public boolean accept(File f) {
				String name = f.getName().toLowerCase();
				if (name.endsWith(".prf") || f.isDirectory()) {
					return true;
				}
				return false;
			}

			public String getDescription() {
				return "fichiers préférences .prf";
			}
		});
		// Start.javaUserPath is expected to end with one separator character, which is cut off
		// here, for example 'dir/' becomes 'dir'. An empty value would make substring throw.
		String nomF = Start.javaUserPath;
		nomF = nomF.substring(0, nomF.length() - 1);
		File f2 = new File(nomF);
		jFileChooser1.setCurrentDirectory(f2);
		// Only an approved choice reads anything. A cancel leaves CadrePrincipal.pr and the
		// display as they were.
		if (jFileChooser1.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			String fn = "";
			String dir = jFileChooser1.getSelectedFile().getPath();
			String nf2 = dir + fn;
			try (FileInputStream f = new FileInputStream(nf2)) {
				// resolveClass is called for each class descriptor met in the stream. The name is
				// checked before super.resolveClass loads the class, so a name rejected by
				// classePreferenceAdmise stops the read with an InvalidClassException.
				ObjectInputStream o = new ObjectInputStream(f) {
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException,
							ClassNotFoundException {
						if (!classePreferenceAdmise(desc.getName())) {
							throw new InvalidClassException(desc.getName(), "classe non admise");
						}
						return super.resolveClass(desc);
					}
				};
				// pr is replaced only after readObject and the cast have both succeeded. A missing
				// file, a rejected class or an object of another type leaves the current
				// preferences untouched, and the user is told.
				CadrePrincipal.pr = (ClassPreferences) o.readObject();
				// This explicit close runs only on success. The try-with-resources closes the file
				// stream in every case.
				o.close();
			} catch (Exception e1) {
				// Every exception ends up here, including a missing file, an IOException, a
				// ClassNotFoundException or a ClassCastException, and it is shown with its message
				// text.
				JOptionPane.showMessageDialog(this, "Ce fichier de préférences n'a pas pu être lu :\n" + e1);
			}
			// Runs after a failed read too, and then shows the preferences that are still in
			// place.
			CadrePrincipal.afficheContenuPreferences();
		}
	}

	/**
	 * Decides which class names a .prf file may contain. Leading '[' marks are array dimensions
	 * and are stripped first. A single remaining letter is a primitive element type, so "[I" or
	 * "[[D" is admitted. An "L...;" wrapper is then removed, so "[Lfaberplan.X;" is judged as
	 * "fenmeren.X". Every name, array or not, must finally start with "java." or "fenmeren.". An
	 * empty name therefore returns false.
	 */
	private static boolean classePreferenceAdmise(String nom) {
		// Example: '[[D' loses both marks and becomes 'D', a single letter, so it is admitted.
		// '[Ljava.lang.String;' becomes 'java.lang.String' and passes the final test.
		boolean tableau = nom.startsWith("[");
		while (nom.startsWith("[")) {
			nom = nom.substring(1);
		}
		// The L...; unwrapping applies only to array names. A plain name that starts with L is
		// tested exactly as it stands.
		if (tableau) {
			if (nom.length() == 1) {
				return true;
			}
			if (nom.startsWith("L") && nom.endsWith(";")) {
				nom = nom.substring(1, nom.length() - 1);
			}
		}
		// Plain names such as java.util.ArrayList pass. A name with any other prefix fails, which
		// makes readObject stop.
		return nom.startsWith("java.") || nom.startsWith("fenmeren.");
	}

	/**
	 * enregistre runs first, so the file holds the window's current values and not only those last
	 * validated. CadrePrincipal.pr and every object it refers to must be serializable; otherwise
	 * writeObject throws NotSerializableException, an IOException that the handler below reports.
	 */
	public void jMenuItemEnregistrerFichierPreferences_actionPerformed(ActionEvent e) {
		enregistre();
		jFileChooser1.setFileFilter(new FileFilter() {
			public boolean accept(File f) {
				String name = f.getName().toLowerCase();
				if (name.endsWith(".prf") || f.isDirectory()) {
					return true;
				}
				return false;
			}

			public String getDescription() {
				return "fichiers préférences .prf";
			}
		});
		String nomF = Start.javaUserPath;
		nomF = nomF.substring(0, nomF.length() - 1);
		File f2 = new File(nomF);
		jFileChooser1.setCurrentDirectory(f2);
		// A failed write is reported to the user.
		if (jFileChooser1.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			String dir = jFileChooser1.getSelectedFile().getPath();
			String nf2 = dir;
			int l = nf2.length();
			// Adds .prf when the path does not already end in it, comparing case-sensitively:
			// 'plan' becomes 'plan.prf', 'plan.prf' stays, and 'plan.PRF' becomes 'plan.PRF.prf'.
			// A path of four characters or fewer is left as it is.
			if (l > 4) {
				int l2 = l - 4;
				String extension = nf2.substring(l2);
				if (extension.compareTo(".prf") != 0) {
					nf2 = dir + ".prf";
				}
			}
			// FileOutputStream empties an existing file of the same name, and the user is not
			// asked first.
			try (FileOutputStream f = new FileOutputStream(nf2)) {
				ObjectOutputStream o = new ObjectOutputStream(f);
				o.writeObject(CadrePrincipal.pr);
				o.close();
			} catch (IOException e2) {
				JOptionPane.showMessageDialog(this, "Les préférences n'ont pas pu être enregistrées :\n" + e2);
			}
		}
	}

	public void jSliderMargeGaucheGauche_mouseReleased(MouseEvent e) {
		positionMargeGaucheGauche();
	}

	public void jSliderMargeGaucheGauche_mouseMoved(MouseEvent e) {
		positionMargeGaucheGauche();
	}

	public void jSliderMargeGaucheGauche_keyPressed(KeyEvent e) {
		positionMargeGaucheGauche();
	}

	public void this_windowActivated(WindowEvent e) {
		CadrePrincipal.fenetreDesactivee = true;
	}

	/**
	 * Opens CadrePolice, sized from this window and centred over it, with its fields filled from
	 * CadrePrincipal.pr.policeDefaut.
	 */
	public void jMenuItemPoliceDefaut_actionPerformed(ActionEvent e) {
		CadrePolice dlg = new CadrePolice();
		double dLargeur = getWidth();
		double dHauteur = getHeight();
		// The height is two thirds of this window's height, with a minimum of 430, and the width
		// keeps a 540 by 430 ratio. Example: a window 900 pixels high gives 600 by 753; one 600
		// pixels high gives 400, raised to 430, for a width of 540.
		dHauteur = (dHauteur * 2.0 / 3.0);
		if (dHauteur < 430.0)
			dHauteur = 430.0;
		dLargeur = (dHauteur * 540.0) / 430.0;
		dlg.setSize((int) dLargeur, (int) dHauteur);
		Dimension dlgSize = dlg.getSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		// Centring subtracts the dialog size from this window's size, so a dialog larger than the
		// window starts above or to the left of it.
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2
				+ loc.y);
		dlg.setTitle("Choix de la police");
		dlg.jLblTypePolice.setText("18");
		// When policeDefaut (or pr) is null, the NullPointerException is swallowed and the
		// defaults apply: size 10, font Fenmeren.npd, plain style.
		int iTaille = 10;
		try {
			iTaille = CadrePrincipal.pr.policeDefaut.getSize();
		} catch (NullPointerException e1) {
		}
		String sNomPolice = Fenmeren.npd;
		try {
			sNomPolice = CadrePrincipal.pr.policeDefaut.getFontName();
		} catch (NullPointerException e1) {
		}
		int iStylePolice = Font.PLAIN;
		try {
			iStylePolice = CadrePrincipal.pr.policeDefaut.getStyle();
		} catch (NullPointerException e1) {
		}
		String sTaille = String.valueOf(iTaille);
		dlg.jTextTaille.setText(sTaille);
		dlg.jLblPolice.setText(sNomPolice);
		dlg.StylePolice = iStylePolice;
		dlg.setVisible(true);
		// The style is used as the list index directly. Font.PLAIN, BOLD, ITALIC and BOLD|ITALIC
		// have the values 0, 1, 2 and 3.
		dlg.jListStyle.setSelectedIndex(iStylePolice);
	}

	/**
	 * Lets the user pick a folder and stores its path in CadrePrincipal.pr.snomCheminDefaut at
	 * once, outside enregistre.
	 */
	public void boutonDossierDefaut() {
		// The mode and the "all files" filter are put back afterwards, since the .prf open and
		// save menus use the same jFileChooser1.
		jFileChooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		jFileChooser1.setAcceptAllFileFilterUsed(false);
		String nomF = Start.javaUserPath;
		nomF = nomF.substring(0, nomF.length() - 1);
		File f3 = new File(nomF);
		jFileChooser1.setCurrentDirectory(f3);
		// When snomCheminDefaut is null, new File throws a NullPointerException and the chooser
		// stays at the folder from Start.javaUserPath.
		try {
			File f2 = new File(CadrePrincipal.pr.snomCheminDefaut);
			jFileChooser1.setCurrentDirectory(f2);
		} catch (NullPointerException e) {
		}
		if (jFileChooser1.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			String dir = jFileChooser1.getSelectedFile().getPath();
			// A '/' is appended whatever the platform separator is, so a chosen 'dir' is stored as
			// 'dir/'.
			CadrePrincipal.pr.snomCheminDefaut = dir + "/";
		}
		jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
		jFileChooser1.setAcceptAllFileFilterUsed(true);
	}

	public void jBtnDossierDefaut_mouseClicked(MouseEvent e) {
	}

	/**
	 * After a yes, resets in place the chaining of the tasks of
	 * CadrePrincipal.opTab[CadrePrincipal.numOperation]. It neither sets CadrePrincipal.modif nor
	 * repaints the planning.
	 */
	public void boutonSuppressionChainage() {
		int reponse = JOptionPane
				.showConfirmDialog(
						null,
						"Etes-vous sûr(e) de vouloir supprimer le chaînage pour toutes les tâches ? Cette action est irréversible...",
						"Attention : suppression", JOptionPane.YES_NO_OPTION);
		if (reponse == JOptionPane.YES_OPTION) {
			// The count is read from task 0, and the loop covers indices 0 to nbTaches - 1, so the
			// tache array must be at least that long.
			int nbTaches = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[0].nbTaches;
			for (int i = 0; i < nbTaches; i++) {
				// Two separate ClassChaine objects are built for each task, so chaine and
				// tabChaine[0] never share one instance. Both hold -1 for the two numbers and the
				// link type, and 0 for nbChaines.
				ClassChaine cc = new ClassChaine();
				cc.noDeuxieme = -1;
				cc.noPremier = -1;
				cc.noTypeLiaison = -1;
				cc.nbChaines = 0;
				ClassChaine cc2 = new ClassChaine();
				cc2.noDeuxieme = -1;
				cc2.noPremier = -1;
				cc2.noTypeLiaison = -1;
				cc2.nbChaines = 0;
				CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].chaine = cc;
				CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].chainage = false;
				// Only entry 0 of tabChaine is replaced. Later entries keep their objects.
				CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].tabChaine[0] = cc2;
			}
			// These dialogs have a null parent, so they are centred on the screen rather than on
			// this window. They use the fonts that the resize listener put into UIManager.
			JOptionPane.showMessageDialog(null, "La suppression du chaînage est terminée...",
					"Attention !", JOptionPane.INFORMATION_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(null, "La suppression du chaînage a été abandonnée...",
					"Attention !", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	public void jBtnSuppressionChainage_mouseClicked(MouseEvent e) {
	}

	/**
	 * Same scheme as the horizontal-line colour: the chooser starts from
	 * CadrePrincipal.pr.dimancheCouleur, and a confirmed colour stays in newColorDimanches and
	 * colours the button until enregistre copies it.
	 */
	public void boutonDimanchesCouleur() {
		JLabel label = new JLabel("Hello, World", SwingConstants.CENTER);
		label.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 48));
		label.setSize(label.getPreferredSize());
		final JColorChooser colorChooser = new JColorChooser(Color.red);
		colorChooser.setPreviewPanel(label);
		// A null result (cancel) keeps the colour chosen before.
		Color couleur = JColorChooser.showDialog(this,
				"Choix de la couleur des lignes verticales de dimanches", CadrePrincipal.pr.dimancheCouleur);
		if (couleur != null)
			newColorDimanches = couleur;

		// After a cancel, the button keeps showing the colour held before.
		jBtnDimanchesCouleur.setForeground(newColorDimanches);
	}

	public void jBtnDimanchesCouleur_mouseClicked(MouseEvent e) {
	}

	/**
	 * The month-line version of the two methods above. It feeds newColorLignesMois, which
	 * enregistre copies to limiteMoisCouleur while the month-line box is ticked.
	 */
	public void boutonLignesMoisCouleur() {
		JLabel label = new JLabel("Hello, World", SwingConstants.CENTER);
		label.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 48));
		label.setSize(label.getPreferredSize());
		final JColorChooser colorChooser = new JColorChooser(Color.red);
		colorChooser.setPreviewPanel(label);
		// Starts from the stored month-line colour. A cancel keeps the colour chosen before.
		Color couleur = JColorChooser.showDialog(this, "Choix de la couleur des lignes verticales mensuelles",
				CadrePrincipal.pr.limiteMoisCouleur);
		if (couleur != null)
			newColorLignesMois = couleur;

		jBtnLignesMoisCouleur.setForeground(newColorLignesMois);
	}

	public void jBtnLignesMoisCouleur_mouseClicked(MouseEvent e) {
	}

	/**
	 * Colour chooser for the yearly-planning week lines. It starts from
	 * CadrePrincipal.pr.cLigneSemainePlanningsAnnuels and colours
	 * jButtoncLigneSemainePlanningsAnnuels with the pending choice.
	 */
	public void boutonLigneMoisPlanningAnnuel() {
		JLabel label = new JLabel("Hello, World", SwingConstants.CENTER);
		label.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 48));
		label.setSize(label.getPreferredSize());
		final JColorChooser colorChooser = new JColorChooser(Color.red);
		colorChooser.setPreviewPanel(label);
		// The result goes to newColorLignesSemainesPlanningsAnnuels. A cancel keeps the colour
		// chosen before.
		Color couleur = JColorChooser
				.showDialog(
						this,
						"Choix de la couleur des lignes semaines des plannings annuels",
						CadrePrincipal.pr.cLigneSemainePlanningsAnnuels);
		if (couleur != null)
			newColorLignesSemainesPlanningsAnnuels = couleur;
		jButtoncLigneSemainePlanningsAnnuels.setForeground(newColorLignesSemainesPlanningsAnnuels);
	}

	public void jButtoncLigneSemainePlanningsAnnuels_mouseClicked(MouseEvent e) {
	}
}

class CadrePreferences_jBtnCouleurLignesHorizontales_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jBtnCouleurLignesHorizontales_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnCouleurLignesHorizontales_mouseClicked(e);
	}
}

/**
 * Sends key presses on jSliderYLignesHorizontales to yLignesHorizontales, so any key on the
 * focused slider rewrites the offset and repaints.
 */
class CadrePreferences_jSliderYLignesHorizontales_keyAdapter extends java.awt.event.KeyAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderYLignesHorizontales_keyAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jSliderYLignesHorizontales_keyPressed(e);
	}
}

/**
 * Sends pointer moves over jSliderYLignesHorizontales. Moves with a button held arrive as drags
 * and are not handled here.
 */
class CadrePreferences_jSliderYLignesHorizontales_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderYLignesHorizontales_mouseMotionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.jSliderYLignesHorizontales_mouseMoved(e);
	}
}

/**
 * Sends the mouse release that ends a drag on jSliderYLignesHorizontales, so a value chosen by
 * dragging is applied at that moment.
 */
class CadrePreferences_jSliderYLignesHorizontales_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderYLignesHorizontales_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.jSliderYLignesHorizontales_mouseReleased(e);
	}
}

/**
 * Key presses on jSliderLignesHorizontales end in ecartLignesHorizontales, which sets the
 * thickness field and, when the box is ticked, the spacing field too.
 */
class CadrePreferences_jSliderLignesHorizontales_keyAdapter extends java.awt.event.KeyAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderLignesHorizontales_keyAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jSliderLignesHorizontales_keyPressed(e);
	}
}

/**
 * Pointer moves without a button over jSliderLignesHorizontales also end in
 * ecartLignesHorizontales.
 */
class CadrePreferences_jSliderLignesHorizontales_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderLignesHorizontales_mouseMotionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.jSliderLignesHorizontales_mouseMoved(e);
	}
}

/**
 * The release after a drag on jSliderLignesHorizontales applies the value through
 * ecartLignesHorizontales.
 */
class CadrePreferences_jSliderLignesHorizontales_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderLignesHorizontales_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.jSliderLignesHorizontales_mouseReleased(e);
	}
}

/**
 * Key presses on jSliderMargeHaute end in positionMargeHaute, which copies the value to the text
 * field and to margeHaute.
 */
class CadrePreferences_jSliderMargeHaute_keyAdapter extends java.awt.event.KeyAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderMargeHaute_keyAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jSliderMargeHaute_keyPressed(e);
	}
}

/**
 * Hovering over jSliderMargeHaute rewrites margeHaute with the current value and repaints.
 */
class CadrePreferences_jSliderMargeHaute_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderMargeHaute_mouseMotionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.jSliderMargeHaute_mouseMoved(e);
	}
}

/**
 * The release after a drag applies the new top margin.
 */
class CadrePreferences_jSliderMargeHaute_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderMargeHaute_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.jSliderMargeHaute_mouseReleased(e);
	}
}

/**
 * Key presses on jSliderDecrementOP end in DecrementOP, which writes ecartOperationAffichee.
 */
class CadrePreferences_jSliderDecrementOP_keyAdapter extends java.awt.event.KeyAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderDecrementOP_keyAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jSliderDecrementOP_keyPressed(e);
	}
}

/**
 * Hovering over jSliderDecrementOP rewrites ecartOperationAffichee and repaints.
 */
class CadrePreferences_jSliderDecrementOP_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderDecrementOP_mouseMotionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.jSliderDecrementOP_mouseMoved(e);
	}
}

/**
 * The release after a drag on jSliderDecrementOP applies the new value.
 */
class CadrePreferences_jSliderDecrementOP_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderDecrementOP_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.jSliderDecrementOP_mouseReleased(e);
	}
}

/**
 * Key presses on jSliderMargeGauche end in positionMargeGauche, after which enregistre applies the
 * floor of 30.
 */
class CadrePreferences_jSliderMargeGauche_keyAdapter extends java.awt.event.KeyAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderMargeGauche_keyAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jSliderMargeGauche_keyPressed(e);
	}
}

/**
 * Hovering over jSliderMargeGauche rewrites marcheGauche with the current value and repaints.
 */
class CadrePreferences_jSliderMargeGauche_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderMargeGauche_mouseMotionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.jSliderMargeGauche_mouseMoved(e);
	}
}

/**
 * The release after a drag on jSliderMargeGauche applies the new left margin.
 */
class CadrePreferences_jSliderMargeGauche_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderMargeGauche_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.jSliderMargeGauche_mouseReleased(e);
	}
}

/**
 * Connects the Valider button's action to boutonValider, so keyboard activation of the focused
 * button also validates and closes.
 */
class CadrePreferences_jBtnValider_actionAdapter implements java.awt.event.ActionListener {
	CadrePreferences adaptee;

	CadrePreferences_jBtnValider_actionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jBtnValider_actionPerformed(e);
	}
}

class CadrePreferences_jBtnValider_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jBtnValider_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnValider_mouseClicked(e);
	}
}

/**
 * Calls jBtnAnnuler_mouseClicked, which disposes the frame, on top of the ActionListener that also
 * disposes it.
 */
class CadrePreferences_jBtnAnnuler_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jBtnAnnuler_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnAnnuler_mouseClicked(e);
	}
}

/**
 * Connects the open menu item to jMenuItemOuvrirFichierPréférences_actionPerformed, the only place
 * in this class where CadrePrincipal.pr is replaced.
 */
class CadrePreferences_jMenuItemOuvrirFichierPréférences_actionAdapter implements
		java.awt.event.ActionListener {
	CadrePreferences adaptee;

	CadrePreferences_jMenuItemOuvrirFichierPréférences_actionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemOuvrirFichierPréférences_actionPerformed(e);
	}
}

/**
 * Connects the save menu item to jMenuItemEnregistrerFichierPreferences_actionPerformed, which
 * runs enregistre before writing.
 */
class CadrePreferences_jMenuItemEnregistrerFichierPreferences_actionAdapter implements
		java.awt.event.ActionListener {
	CadrePreferences adaptee;

	CadrePreferences_jMenuItemEnregistrerFichierPreferences_actionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemEnregistrerFichierPreferences_actionPerformed(e);
	}
}

/**
 * Key presses on jSliderMargeGaucheGauche end in positionMargeGaucheGauche, after which enregistre
 * applies the cap of 70.
 */
class CadrePreferences_jSliderMargeGaucheGauche_keyAdapter extends java.awt.event.KeyAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderMargeGaucheGauche_keyAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jSliderMargeGaucheGauche_keyPressed(e);
	}
}

/**
 * Hovering over jSliderMargeGaucheGauche rewrites iGaucheMargeGauche and repaints.
 */
class CadrePreferences_jSliderMargeGaucheGauche_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderMargeGaucheGauche_mouseMotionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.jSliderMargeGaucheGauche_mouseMoved(e);
	}
}

/**
 * The release after a drag on jSliderMargeGaucheGauche applies the new value.
 */
class CadrePreferences_jSliderMargeGaucheGauche_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jSliderMargeGaucheGauche_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.jSliderMargeGaucheGauche_mouseReleased(e);
	}
}

/**
 * Only windowActivated is overridden. Each activation sets CadrePrincipal.fenetreDesactivee to
 * true, and closing or deactivating this window does not change it.
 */
class CadrePreferences_this_windowAdapter extends java.awt.event.WindowAdapter {
	CadrePreferences adaptee;

	CadrePreferences_this_windowAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void windowActivated(WindowEvent e) {
		adaptee.this_windowActivated(e);
	}
}

/**
 * Connects the default-font menu item to jMenuItemPoliceDefaut_actionPerformed, which opens a new
 * CadrePolice on every use.
 */
class CadrePreferences_jMenuItemPoliceDefaut_actionAdapter implements java.awt.event.ActionListener {
	CadrePreferences adaptee;

	CadrePreferences_jMenuItemPoliceDefaut_actionAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemPoliceDefaut_actionPerformed(e);
	}
}

class CadrePreferences_jBtnDossierDefaut_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jBtnDossierDefaut_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnDossierDefaut_mouseClicked(e);
	}
}

class CadrePreferences_jBtnSuppressionChainage_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jBtnSuppressionChainage_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnSuppressionChainage_mouseClicked(e);
	}
}

class CadrePreferences_jBtnDimanchesCouleur_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jBtnDimanchesCouleur_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnDimanchesCouleur_mouseClicked(e);
	}
}

class CadrePreferences_jBtnLignesMoisCouleur_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jBtnLignesMoisCouleur_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnLignesMoisCouleur_mouseClicked(e);
	}
}

class CadrePreferences_jButtoncLigneSemainePlanningsAnnuels_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePreferences adaptee;

	CadrePreferences_jButtoncLigneSemainePlanningsAnnuels_mouseAdapter(CadrePreferences adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButtoncLigneSemainePlanningsAnnuels_mouseClicked(e);
	}
}
