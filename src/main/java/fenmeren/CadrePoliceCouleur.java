/*
 * Provides a Swing window for choosing a font and a colour for each of five display elements
 * (Barre, Abréviation, Intitulé, Date Début, Date Fin) and then applying them to the rest of the
 * program. The table does not display its model's values for columns 0 to 4: the cell renderer
 * draws them from the static arrays contenuTable, dixCouleursProvi and the provisional font arrays
 * of CadreOperations or CadreOperationTaches. The mode text in jLblType ("1", "2" or "3") picks
 * which of those font arrays is read and where enregistre copies the results. Clicks on the table
 * open a colour chooser or the CadrePolice font dialog, which edit the provisional arrays. The
 * validate buttons and the save menu item call enregistre, which copies the checked rows into live
 * settings or into the tasks of one operation. The open and save menu items read and write the
 * same five arrays, in a fixed order, to a .poc file.
 */
package fenmeren;

import java.awt.Color;
import java.awt.Component;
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
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * The arrays declared static here are shared by every instance of this frame, and the open menu
 * item replaces them outright, so their contents outlive any one window.
 */
public  class CadrePoliceCouleur extends JFrame
{
	int tmp[] = null;
	/**
	 * Task indices that enregistre uses in mode 3. It must be assigned before a mode-3 validation;
	 * an empty array means every task of the operation.
	 */
	int []selectedIndices = null;
	private static final long serialVersionUID = -4157214752471484195L;
	/**
	 * Text per table cell, indexed [row][column]: column 0 holds the element label and column 3
	 * the "R-G-B" text of the chosen colour. The renderer shows these strings for columns 0 and 3.
	 */
	static String[][] contenuTable = new String[5][5] ;
	/**
	 * Ten fonts that the renderer fills with a 9-point default where an entry is null; they are
	 * saved to and loaded from .poc files.
	 */
	static Font[] dixPolicesProvi = new Font[10];
	/**
	 * Provisional colour per table row. The renderer fills null entries with black, and enregistre
	 * copies them out by row index.
	 */
	static Color[] dixCouleursProvi = new Color[10];
	/**
	 * Apply flag per row, read back from the Applique column in enregistre. Only indices 0 to 4
	 * match a table row, so 5 to 9 keep the true value set in jbInit.
	 */
	boolean [] bApplique = new boolean[10];

	public CadrePoliceCouleur() 
	{
		// Scales the fonts of every control, and of later JOptionPane dialogs, with the frame
		// width.
		this.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent e) 
			{
				double largeur = getSize().getWidth();
				// The three steps reduce to width * 12 / 730 + 1, clamped to 14..22. A width of
				// 1095 gives 18 + 1 = 19; a width of 730 gives 13, which is raised to 14; a width
				// of 1460 gives 25, which is lowered to 22.
				double dPolice = largeur * 12 / 730;
					dPolice = dPolice - 12;
				dPolice = dPolice + 13;
				int iPolice = (int)dPolice;
				if (iPolice < 14) iPolice = 14;
				if (iPolice > 22) iPolice = 22;
				
				// UIManager settings are global, so every option pane opened afterwards anywhere
				// in the program uses this size.
				UIManager.put("OptionPane.messageFont", new Font("Times New Roman", Font.PLAIN, iPolice));
				UIManager.put("OptionPane.buttonFont", new Font("Times New Roman", Font.PLAIN, iPolice));
				UIManager.put("OptionPane.font", new Font("Times New Roman", Font.PLAIN, iPolice));
				jMenu1.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jMenuItemOuvrirFichierPoliceCouleur.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jMenuItemEnregistrerFichierPoliceCouleur.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLblType.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLblNom.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnMoins.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnPlus.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTable1.setFont( new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnAide.setFont( new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnIdentiques.setFont( new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnIdentiquesPolices.setFont( new Font("Times New Roman", Font.PLAIN, iPolice));
				jButtonValiderPolicesSeules.setFont( new Font("Times New Roman", Font.PLAIN, iPolice));
				jButtonValiderCouleursSeules.setFont( new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnValider.setFont( new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnAnnuler.setFont( new Font("Times New Roman", Font.PLAIN, iPolice));
			}
		});
		// If jbInit throws, only the stack trace is printed and the frame is still created, with
		// whatever controls were already built.
		try 
		{
			jbInit();
		}
		catch(Exception exception) 
		{
			exception.printStackTrace();
		}
	}
	private void jbInit() throws Exception 
	{
		// Builds the menu, the grid layout, the buttons and the table, and fills in the five
		// element rows.
		this.setJMenuBar(jMenuBar1);
		this.addWindowListener(new CadrePoliceCouleur_this_windowAdapter(this));
		jMenu1.setText("Fichier police & couleur");
		jMenuItemOuvrirFichierPoliceCouleur.setText("Ouvrir fichier police & couleur");
		jMenuItemOuvrirFichierPoliceCouleur.addActionListener(new CadrePoliceCouleur_jMenuItemOuvrirFichierPoliceCouleur_actionAdapter(this));
		jMenuItemEnregistrerFichierPoliceCouleur.setText("Enregistrer fichier police & couleur");
		jMenuItemEnregistrerFichierPoliceCouleur.addActionListener(new CadrePoliceCouleur_jMenuItemEnregistrerFichierPoliceCouleur_actionAdapter(this));
		jFileChooser1.setBounds(new Rectangle(599, 205, 36, 95));
		GridBagLayout gridBagLayout = new GridBagLayout();
		// The layout has six columns and seven rows. The table spans all six columns in row 1, and
		// the buttons sit in rows 0 and 2 to 6.
		gridBagLayout.columnWidths = new int[] {38, 37, 84, 55, 165, 70, 0};
		gridBagLayout.rowHeights = new int[] {26, 220, 22, 22, 20, 20, 20, 0};
		gridBagLayout.columnWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		getContentPane().setLayout(gridBagLayout);
		// The ">>" button makes the table rows one pixel taller through boutonPlus, and "<<" makes
		// them one pixel shorter through boutonGauche.
		jBtnPlus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	boutonPlus();	}		
		});
		jBtnPlus.setText(">>");
		jBtnPlus.addMouseListener(new CadrePoliceCouleur_jBtnPlus_mouseAdapter(this));
		jLblType.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jLblType.setText("jLblType");
		GridBagConstraints gbc_jLblType = new GridBagConstraints();
		gbc_jLblType.weighty = 0.05;
		gbc_jLblType.fill = GridBagConstraints.BOTH;
		gbc_jLblType.insets = new Insets(0, 0, 5, 5);
		gbc_jLblType.gridx = 0;
		gbc_jLblType.gridy = 0;
		getContentPane().add(jLblType, gbc_jLblType);
		jBtnMoins.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	boutonGauche(); }		
		});
		jBtnMoins.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 11));
		jBtnMoins.setText("<<");
		jBtnMoins.addMouseListener(new CadrePoliceCouleur_jBtnMoins_mouseAdapter(this));
		jLblNom.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jLblNom.setText("jLblNom");
		GridBagConstraints gbc_jLblNom = new GridBagConstraints();
		gbc_jLblNom.weighty = 0.05;
		gbc_jLblNom.fill = GridBagConstraints.BOTH;
		gbc_jLblNom.insets = new Insets(0, 0, 5, 5);
		gbc_jLblNom.gridwidth = 3;
		gbc_jLblNom.gridx = 1;
		gbc_jLblNom.gridy = 0;
		getContentPane().add(jLblNom, gbc_jLblNom);
		GridBagConstraints gbc_jBtnMoins = new GridBagConstraints();
		gbc_jBtnMoins.weighty = 0.05;
		gbc_jBtnMoins.anchor = GridBagConstraints.SOUTHEAST;
		gbc_jBtnMoins.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnMoins.gridx = 4;
		gbc_jBtnMoins.gridy = 0;
		getContentPane().add(jBtnMoins, gbc_jBtnMoins);
		jLblNum.setText("jLblNum");
		GridBagConstraints gbc_jLblNum = new GridBagConstraints();
		gbc_jLblNum.weighty = 0.05;
		gbc_jLblNum.anchor = GridBagConstraints.EAST;
		gbc_jLblNum.insets = new Insets(0, 0, 5, 0);
		gbc_jLblNum.gridx = 5;
		gbc_jLblNum.gridy = 0;
		getContentPane().add(jLblNum, gbc_jLblNum);
		// The hidden jLblNum carries the 1-based operation number that enregistre parses in mode
		// 3.
		jLblNum.setVisible(false);
		GridBagConstraints gbc_jBtnPlus = new GridBagConstraints();
		gbc_jBtnPlus.weighty = 0.05;
		gbc_jBtnPlus.anchor = GridBagConstraints.SOUTH;
		gbc_jBtnPlus.insets = new Insets(0, 0, 5, 0);
		gbc_jBtnPlus.gridx = 5;
		gbc_jBtnPlus.gridy = 0;
		getContentPane().add(jBtnPlus, gbc_jBtnPlus);
		GridBagConstraints gbc_jScrollPane1 = new GridBagConstraints();
		gbc_jScrollPane1.weightx = 1.0;
		gbc_jScrollPane1.weighty = 0.9;
		gbc_jScrollPane1.fill = GridBagConstraints.BOTH;
		gbc_jScrollPane1.insets = new Insets(0, 0, 5, 0);
		gbc_jScrollPane1.gridwidth = 6;
		gbc_jScrollPane1.gridx = 0;
		gbc_jScrollPane1.gridy = 1;
		getContentPane().add(jScrollPane1, gbc_jScrollPane1);
		jScrollPane1.setViewportView(jTable1);
		// Each button's work runs in the ActionListener added here. The mouse adapters added next
		// forward clicks to the *_mouseClicked methods.
		jBtnValider.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{ boutonValider();}
		});
		jBtnValider.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnValider.setText("Valider Polices & Couleurs");
		jBtnValider.addMouseListener(new CadrePoliceCouleur_jBtnValider_mouseAdapter(this));
		jButtonValiderPolicesSeules.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				boutonValiderPolicesSeules();
			}		
		});
		jButtonValiderPolicesSeules.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jButtonValiderPolicesSeules.setText("Valider Polices seules");
		jButtonValiderPolicesSeules.addMouseListener(new CadrePoliceCouleur_jButtonValiderPolicesSeules_mouseAdapter(this));
		// The help text tells the user to set the Abréviation row first and then use the
		// duplication button, which copies row 1 onto the other rows.
		jBtnAide.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	javax.swing.JOptionPane.showMessageDialog(null,
						"Si vous ne souhaitez qu'une seule police et une seule couleur : validez" +
							" la ligne Abréviation puis cliquez sur le bouton à droite...",
						 "Simplification",JOptionPane.INFORMATION_MESSAGE);
			}
		});
		jBtnAide.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnAide.setText("Aide ?");
		jBtnAide.addMouseListener(new CadrePoliceCouleur_jBtnAide_mouseAdapter(this));
		jBtnAide.addKeyListener(new CadrePoliceCouleur_jBtnAide_keyAdapter(this));
		GridBagConstraints gbc_jBtnAide = new GridBagConstraints();
		gbc_jBtnAide.weighty = 0.05;
		gbc_jBtnAide.fill = GridBagConstraints.BOTH;
		gbc_jBtnAide.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnAide.gridwidth = 2;
		gbc_jBtnAide.gridx = 0;
		gbc_jBtnAide.gridy = 2;
		getContentPane().add(jBtnAide, gbc_jBtnAide);
		jBtnIdentiques.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	boutonIdentiques();	}
		});
		jBtnIdentiques.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnIdentiques.setActionCommand("Duplication de l'abréviation : polices & couleurs");
		jBtnIdentiques.setText("Duplication de l'abréviation : polices & couleurs");
		jBtnIdentiques.addMouseListener(new CadrePoliceCouleur_jBtnIdentiques_mouseAdapter(this));
		GridBagConstraints gbc_jBtnIdentiques = new GridBagConstraints();
		gbc_jBtnIdentiques.weighty = 0.05;
		gbc_jBtnIdentiques.anchor = GridBagConstraints.WEST;
		gbc_jBtnIdentiques.fill = GridBagConstraints.BOTH;
		gbc_jBtnIdentiques.insets = new Insets(0, 0, 5, 0);
		gbc_jBtnIdentiques.gridwidth = 2;
		gbc_jBtnIdentiques.gridx = 4;
		gbc_jBtnIdentiques.gridy = 2;
		getContentPane().add(jBtnIdentiques, gbc_jBtnIdentiques);
		jBtnIdentiquesPolices.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	boutonIdentiquesPolices();	}
		});
		jBtnIdentiquesPolices.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnIdentiquesPolices.setText("Duplication de l'abréviation : polices");
		jBtnIdentiquesPolices.addMouseListener(new CadrePoliceCouleur_jBtnIdentiquesPolices_mouseAdapter(this));
		GridBagConstraints gbc_jBtnIdentiquesPolices = new GridBagConstraints();
		gbc_jBtnIdentiquesPolices.weighty = 0.05;
		gbc_jBtnIdentiquesPolices.fill = GridBagConstraints.BOTH;
		gbc_jBtnIdentiquesPolices.insets = new Insets(0, 0, 5, 0);
		gbc_jBtnIdentiquesPolices.gridwidth = 2;
		gbc_jBtnIdentiquesPolices.gridx = 4;
		gbc_jBtnIdentiquesPolices.gridy = 3;
		getContentPane().add(jBtnIdentiquesPolices, gbc_jBtnIdentiquesPolices);
		GridBagConstraints gbc_jButtonValiderPolicesSeules = new GridBagConstraints();
		gbc_jButtonValiderPolicesSeules.weighty = 0.05;
		gbc_jButtonValiderPolicesSeules.anchor = GridBagConstraints.EAST;
		gbc_jButtonValiderPolicesSeules.fill = GridBagConstraints.VERTICAL;
		gbc_jButtonValiderPolicesSeules.insets = new Insets(0, 0, 5, 5);
		gbc_jButtonValiderPolicesSeules.gridwidth = 4;
		gbc_jButtonValiderPolicesSeules.gridx = 0;
		gbc_jButtonValiderPolicesSeules.gridy = 4;
		getContentPane().add(jButtonValiderPolicesSeules, gbc_jButtonValiderPolicesSeules);
		jButtonValiderCouleursSeules.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				boutonValiderCouleurSeules();
			}		
		});
		jButtonValiderCouleursSeules.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jButtonValiderCouleursSeules.setText("Valider Couleurs seules");
		jButtonValiderCouleursSeules.addMouseListener(new CadrePoliceCouleur_jButtonValiderCouleursSeules_mouseAdapter(this));
		GridBagConstraints gbc_jButtonValiderCouleursSeules = new GridBagConstraints();
		gbc_jButtonValiderCouleursSeules.weighty = 0.05;
		gbc_jButtonValiderCouleursSeules.anchor = GridBagConstraints.EAST;
		gbc_jButtonValiderCouleursSeules.fill = GridBagConstraints.VERTICAL;
		gbc_jButtonValiderCouleursSeules.insets = new Insets(0, 0, 5, 5);
		gbc_jButtonValiderCouleursSeules.gridwidth = 4;
		gbc_jButtonValiderCouleursSeules.gridx = 0;
		gbc_jButtonValiderCouleursSeules.gridy = 5;
		getContentPane().add(jButtonValiderCouleursSeules, gbc_jButtonValiderCouleursSeules);
		jBtnAnnuler.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{	dispose();	}		
		});
		jBtnAnnuler.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnAnnuler.setText("Annuler");
		jBtnAnnuler.addMouseListener(new CadrePoliceCouleur_jBtnAnnuler_mouseAdapter(this));
		GridBagConstraints gbc_jBtnAnnuler = new GridBagConstraints();
		gbc_jBtnAnnuler.weighty = 0.05;
		gbc_jBtnAnnuler.anchor = GridBagConstraints.WEST;
		gbc_jBtnAnnuler.fill = GridBagConstraints.VERTICAL;
		gbc_jBtnAnnuler.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnAnnuler.gridx = 4;
		gbc_jBtnAnnuler.gridy = 5;
		getContentPane().add(jBtnAnnuler, gbc_jBtnAnnuler);
		GridBagConstraints gbc_jBtnValider = new GridBagConstraints();
		gbc_jBtnValider.weighty = 0.05;
		gbc_jBtnValider.anchor = GridBagConstraints.EAST;
		gbc_jBtnValider.fill = GridBagConstraints.VERTICAL;
		gbc_jBtnValider.insets = new Insets(0, 0, 0, 5);
		gbc_jBtnValider.gridwidth = 4;
		gbc_jBtnValider.gridx = 0;
		gbc_jBtnValider.gridy = 6;
		getContentPane().add(jBtnValider, gbc_jBtnValider);
		jMenuBar1.add(jMenu1);
		jMenu1.add(jMenuItemOuvrirFichierPoliceCouleur);
		jMenu1.add(jMenuItemEnregistrerFichierPoliceCouleur);
		// The column order fixes the indices used elsewhere: 1 is the font name, 2 the size, 3 the
		// RGB text, 4 the colour swatch and 5 the Applique check, which is the only editable
		// column.
		model.addColumn("Nom Contrôle");
		model.addColumn("Police");
		model.addColumn("Taille");
		model.addColumn("Rouge-Vert-Bleu");
		model.addColumn("Couleur");
		model.addColumn("Applique");
		jTable1.addMouseListener(new CadrePoliceCouleur_jTable1_mouseAdapter(this));
		jTable1.setRowHeight(30);
		jTable1.setOpaque(false);
		// This renderer draws every column that has no renderer of its own. Applique gets its own
		// renderer and editor on the next lines.
		jTable1.setDefaultRenderer( Object.class, new AttributiveCellRenderer() );
		jTable1.getColumn("Applique").setCellRenderer(new MultiRenderer());
		jTable1.getColumn("Applique").setCellEditor(new MultiEditor());
		// Every row starts checked, both in the flags and in the Applique cells added below, so a
		// plain validation applies all five rows.
		bApplique[0] = true;bApplique[1] = true;bApplique[2] = true;
		bApplique[3] = true;bApplique[4] = true;bApplique[5] = true;
		bApplique[6] = true;bApplique[7] = true;bApplique[8] = true;
		bApplique[9] = true;
		model.addRow(new Object [] {"","","","","",true });
		model.addRow(new Object [] {"","","","","",true });
		model.addRow(new Object [] {"","","","","",true });
		model.addRow(new Object [] {"","","","","",true });
		model.addRow(new Object [] {"","","","","",true });
		// These names go into model column 1, but the renderer shows font names in column 1. The
		// labels that actually appear come from contenuTable column 0, set just below.
		jTable1.setValueAt("Barre", 0, 1);
		jTable1.setValueAt("Abréviation", 1, 1);
		jTable1.setValueAt("Intitulé", 2,  1);
		jTable1.setValueAt("Date Début", 3,  1);
		jTable1.setValueAt("Date Fin", 4, 1);
		contenuTable[0][0]="Barre";
		contenuTable[1][0]="Abréviation";
		contenuTable[2][0]="Intitulé";
		contenuTable[3][0]="Date de début";
		contenuTable[4][0]="Date de fin";
		// Loads the window icon from the fab1.png file under Start.javaHome.
		Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome+"fab1.png");
		this.setIconImage(icone);
	}
	JButton jBtnValider = new JButton();
	JButton jBtnAnnuler = new JButton();
/**
 * Table model whose cells are editable only in column 5, so the user can toggle the Applique flags
 * but cannot type into the other cells.
 */
class MyDefaultTableModel extends DefaultTableModel 
{
		/**
		 * Returns the model's column name vector itself rather than a copy.
		 */
		public Vector getColumnIdentifiers()
		{
           return columnIdentifiers;
        }
		public boolean isCellEditable(int row, int column) {
            //only column 5 is editable
            if(column==5)
				return true;
			else	return false;
        }		
}
	DefaultTableModel model = new MyDefaultTableModel();
	JTable jTable1 = new JTable(model);
	JScrollPane jScrollPane1 = new JScrollPane();
	JButton jBtnIdentiques = new JButton();
	JLabel jLblType = new JLabel();
	JLabel jLblNom = new JLabel();
	JLabel jLblNum = new JLabel();
	JButton jBtnAide = new JButton();
	JButton jBtnMoins = new JButton();
	JButton jBtnPlus = new JButton();
	JButton jBtnIdentiquesPolices = new JButton();
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenu1 = new JMenu();
	JMenuItem jMenuItemOuvrirFichierPoliceCouleur = new JMenuItem();
	JMenuItem jMenuItemEnregistrerFichierPoliceCouleur = new JMenuItem();
	JFileChooser jFileChooser1 = new JFileChooser();
	JButton jButtonValiderCouleursSeules = new JButton();
	JButton jButtonValiderPolicesSeules = new JButton();
	  /**
	   * Applies the provisional choices to the program. type 0 applies fonts and colours, 1
	   * applies fonts only and 2 applies colours only, but type is read only in mode 3. Modes 1
	   * and 2 copy both kinds for every checked row.
	   */
	  void enregistre(int type)
	{
		//j'utilise bApplique
		for (int iLigne=0; iLigne<model.getRowCount(); iLigne++)
		{
			// Values other than "true" or "false" leave the flag unchanged, so a row keeps its
			// earlier state.
			Object oValeur = model.getValueAt(iLigne, 5);
			String sValeur = oValeur.toString();
			if (sValeur.compareTo("true")==0)
				bApplique[iLigne] = true;
			if (sValeur.compareTo("false")==0)
				bApplique[iLigne] = false;
		}
		
		
		// In mode 1, each checked index copies the provisional font and colour into the live
		// arrays of CadreOperations. All ten flags are then copied to CadrePrincipal.dlgCaOp,
		// including unchecked ones.
		if (jLblType.getText().compareTo("1")==0)
		{
			for (int i=0; i<10; i++)
			{
				if (bApplique[i] == true)
					CadreOperations.dixPolices[i] = CadreOperations.dixPolicesProvi[i];
				if (bApplique[i] == true)
					CadreOperations.dixCouleurs[i] = dixCouleursProvi[i];
				CadrePrincipal.dlgCaOp.bApplique[i] = bApplique[i];
			}
		}
		// Mode 2 does the same with the CadreOperationTaches font arrays. The colours still come
		// from this class's dixCouleursProvi, and the flags still go to CadrePrincipal.dlgCaOp.
		if (jLblType.getText().compareTo("2")==0)
		{
			for (int i=0; i<10; i++)
			{
				if (bApplique[i] == true)
					CadreOperationTaches.dixPolices[i] = CadreOperationTaches.dixPolicesProvi[i];
				if (bApplique[i] == true)
					CadreOperationTaches.dixCouleurs[i] = dixCouleursProvi[i];
				CadrePrincipal.dlgCaOp.bApplique[i] = bApplique[i];
			}
		}
		// Mode 3 writes straight into the tasks of one operation. jLblNum is 1-based: a text of
		// "3" targets opTab[2]. Text that is not a number makes parseInt throw.
		if (jLblType.getText().compareTo("3")==0)
		{
			String sNum = jLblNum.getText();
			int numOperation = Integer.parseInt(sNum);
			numOperation = numOperation - 1;
			int nbTaMax = 0;
			try
			{
				// The task count is read from the operation's first task. If any link in that
				// chain is null, the count becomes 0 and no task is changed.
				nbTaMax = CadrePrincipal.opTab[numOperation].tache[0].nbTaches;
			}
			catch (NullPointerException npe2)
			{		nbTaMax = 0;		}
			if (selectedIndices.length == 0)
			{
				for (int i=0; i<nbTaMax; i++)
				{
					// Colour mapping by row: row 0 goes to cRectangle, 1 to couleur, 2 to
					// cIntitule, 3 to cDateDebut and 4 to cDateFin.
					if (type == 0 || type == 2)
					{
						if (bApplique[0] == true)
							CadrePrincipal.opTab[numOperation].tache[i].cRectangle = dixCouleursProvi[0];
						if (bApplique[1] == true)
							CadrePrincipal.opTab[numOperation].tache[i].couleur = dixCouleursProvi[1];
						if (bApplique[2] == true)
							CadrePrincipal.opTab[numOperation].tache[i].cIntitule = dixCouleursProvi[2];
						if (bApplique[3] == true)
							CadrePrincipal.opTab[numOperation].tache[i].cDateDebut = dixCouleursProvi[3];
						if (bApplique[4] == true)
							CadrePrincipal.opTab[numOperation].tache[i].cDateFin = dixCouleursProvi[4];
					}
					// Font mapping starts at row 1, because Barre has no font. Row 1 goes to
					// police, 2 to fIntitule, 3 to fDateDebut and 4 to fDateFin. Mode 3 reads its
					// fonts from CadreOperations.dixPolicesProvi.
					if (type == 0 || type == 1)
					{
						if (bApplique[1] == true)
							CadrePrincipal.opTab[numOperation].tache[i].police = CadreOperations.dixPolicesProvi[1];
						if (bApplique[2] == true)
							CadrePrincipal.opTab[numOperation].tache[i].fIntitule = CadreOperations.dixPolicesProvi[2];
						if (bApplique[3] == true)
							CadrePrincipal.opTab[numOperation].tache[i].fDateDebut = CadreOperations.dixPolicesProvi[3];
						if (bApplique[4] == true)
							CadrePrincipal.opTab[numOperation].tache[i].fDateFin = CadreOperations.dixPolicesProvi[4];
					}
				}
			}
			else
			{
				int nbIndices;
				nbIndices = selectedIndices.length;
				// Walks the selected indices from last to first and applies the same row mapping
				// to each task named. Each index must exist in the operation's tache array.
				for (int k=nbIndices; k>0; k--)
				{
					int i = selectedIndices[k-1];
					if (type == 0 || type == 2)
					{
						if (bApplique[0] == true)
							CadrePrincipal.opTab[numOperation].tache[i].cRectangle = dixCouleursProvi[0];
						if (bApplique[1] == true)
							CadrePrincipal.opTab[numOperation].tache[i].couleur = dixCouleursProvi[1];
						if (bApplique[2] == true)
							CadrePrincipal.opTab[numOperation].tache[i].cIntitule = dixCouleursProvi[2];
						if (bApplique[3] == true)
							CadrePrincipal.opTab[numOperation].tache[i].cDateDebut = dixCouleursProvi[3];
						if (bApplique[4] == true)
							CadrePrincipal.opTab[numOperation].tache[i].cDateFin = dixCouleursProvi[4];
					}
					if (type == 0 || type == 1)
					{
						if (bApplique[1] == true)
							CadrePrincipal.opTab[numOperation].tache[i].police = CadreOperations.dixPolicesProvi[1];
						if (bApplique[2] == true)
							CadrePrincipal.opTab[numOperation].tache[i].fIntitule = CadreOperations.dixPolicesProvi[2];
						if (bApplique[3] == true)
							CadrePrincipal.opTab[numOperation].tache[i].fDateDebut = CadreOperations.dixPolicesProvi[3];
						if (bApplique[4] == true)
							CadrePrincipal.opTab[numOperation].tache[i].fDateFin = CadreOperations.dixPolicesProvi[4];
					}
				}
			}
		}
		// Marks the document as modified in every mode, even when no row was checked.
		CadrePrincipal.modif = true;
	}
	public void boutonValider()
	{
		// The undo entry is recorded before enregistre runs, while the previous settings are still
		// in place. enregistre(0) applies fonts and colours, and then the window closes.
		if (CadrePrincipal.annulations)
			CadrePrincipal.enregistreAnnulation("couleurs & polices tâches");
		enregistre(0);
		dispose();
	}
	public void jBtnValider_mouseClicked(MouseEvent e) {}
	public void jBtnAnnuler_mouseClicked(MouseEvent e) { dispose();}
	/**
	 * A click in column 4 picks a colour for that row. A click in column 1 or 2 on rows 1 to 4
	 * opens the font dialog. Row 0 (Barre) has no font.
	 */
	public void jTable1_mouseClicked(MouseEvent e) 
	{
		int ligne = jTable1.getSelectedRow();
		int colonne = jTable1.getSelectedColumn();
		if (colonne==4)
		{
			JLabel label = new JLabel( "Hello, World", JLabel.CENTER );
			label.setFont(new Font( "Serif", Font.BOLD | Font.ITALIC, 48 ));  
			label.setSize(label.getPreferredSize());
			JColorChooser colorChooser =  new JColorChooser(Color.red);
			colorChooser.setPreviewPanel(label);
			// The chooser starts on the row's current colour. Cancelling returns null, which
			// leaves both the colour and its RGB text unchanged.
			Color newColor = JColorChooser.showDialog(this,
									 "Choix de la couleur du Planning",
									  dixCouleursProvi[ligne]);
			if (newColor != null)
			{
				// Keeps the RGB column in step with the colour. For example, red 255, green 128
				// and blue 0 become "255-128-0".
				contenuTable[ligne][3] = newColor.getRed()+"-"+newColor.getGreen()+"-"+newColor.getBlue();
				dixCouleursProvi[ligne] = newColor;
			}			
		}
		if (colonne > 0 && colonne < 3 && ligne > 0)
		{
			CadrePolice dlg = new CadrePolice();
			double dLargeur = this.getWidth();
			double dHauteur = this.getHeight();
			// The dialog is at least 430 pixels high, and its width keeps a 540:430 ratio. A frame
			// 500 pixels high gives 500 * 540 / 430 = 627.9, so the dialog is 627 by 500.
			if (dHauteur < 430) dHauteur = 430;
			dLargeur = dHauteur * 540 / 430;
			dlg.setSize((int)dLargeur, (int)dHauteur);
			Dimension dlgSize = dlg.getSize();
			Dimension frmSize = this.getSize();
			Point loc = this.getLocation();
			// Centres the dialog over this frame by offsetting half the size difference from the
			// frame's location.
			dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			dlg.setTitle("Choix de la police");
			// Passes the font dialog its own mode code: 6 for mode 1, 7 for mode 2 and 8 for mode
			// 3.
			if (jLblType.getText().compareTo("1")==0)
				dlg.jLblTypePolice.setText("6");
			if (jLblType.getText().compareTo("2")==0)
				dlg.jLblTypePolice.setText("7");
			if (jLblType.getText().compareTo("3")==0)
				dlg.jLblTypePolice.setText("8");
			String sNomPolice = "";
			// Prefills size, name and style from the row's provisional font when one exists;
			// otherwise the name field is left empty. Mode 3 reads the same array as mode 1.
			if (jLblType.getText().compareTo("1")==0 && CadreOperations.dixPolicesProvi[ligne] != null)
			{
				int iTaille = CadreOperations.dixPolicesProvi[ligne].getSize();
				String sTaille = String.valueOf(iTaille);
				dlg.jTextTaille.setText(sTaille);
				sNomPolice = CadreOperations.dixPolicesProvi[ligne].getFontName();
				int iStylePolice = CadreOperations.dixPolicesProvi[ligne].getStyle();
				dlg.StylePolice = iStylePolice;
			}
			if (jLblType.getText().compareTo("2")==0 && CadreOperationTaches.dixPolicesProvi[ligne] != null)
			{
				int iTaille = CadreOperationTaches.dixPolicesProvi[ligne].getSize();
				String sTaille = String.valueOf(iTaille);
				dlg.jTextTaille.setText(sTaille);
				sNomPolice = CadreOperationTaches.dixPolicesProvi[ligne].getFontName();
				int iStylePolice = CadreOperationTaches.dixPolicesProvi[ligne].getStyle();
				dlg.StylePolice = iStylePolice;
			}
			if (jLblType.getText().compareTo("3")==0 && CadreOperations.dixPolicesProvi[ligne] != null)
			{
				int iTaille = CadreOperations.dixPolicesProvi[ligne].getSize();
				String sTaille = String.valueOf(iTaille);
				dlg.jTextTaille.setText(sTaille);
				sNomPolice = CadreOperations.dixPolicesProvi[ligne].getFontName();
				int iStylePolice = CadreOperations.dixPolicesProvi[ligne].getStyle();
				dlg.StylePolice = iStylePolice;
			}
			dlg.jLblPolice.setText(sNomPolice);
			// The dialog receives the 0-based table row, which matches the index into the
			// provisional arrays.
			dlg.jLblNum.setText(String.valueOf(ligne));
			dlg.setVisible(true);
		}
		// Repainting makes the renderer re-read the arrays, so new colours and fonts show up.
		jTable1.repaint();
	}
	/**
	 * Copies the Abréviation row (index 1) onto rows 0, 2, 3 and 4, for both the font in the
	 * mode's array and the colour. The Applique flags are not touched.
	 */
	public void boutonIdentiques() 
	{
		if (jLblType.getText().compareTo("1")==0 || jLblType.getText().compareTo("3")==0)
		{
			CadreOperations.dixPolicesProvi[0] = CadreOperations.dixPolicesProvi[1];
			CadreOperations.dixPolicesProvi[2] = CadreOperations.dixPolicesProvi[1];
			CadreOperations.dixPolicesProvi[3] = CadreOperations.dixPolicesProvi[1];
			CadreOperations.dixPolicesProvi[4] = CadreOperations.dixPolicesProvi[1];
		}
		if (jLblType.getText().compareTo("2")==0)
		{
			CadreOperationTaches.dixPolicesProvi[0] = CadreOperationTaches.dixPolicesProvi[1];
			CadreOperationTaches.dixPolicesProvi[2] = CadreOperationTaches.dixPolicesProvi[1];
			CadreOperationTaches.dixPolicesProvi[3] = CadreOperationTaches.dixPolicesProvi[1];
			CadreOperationTaches.dixPolicesProvi[4] = CadreOperationTaches.dixPolicesProvi[1];
		}
    	dixCouleursProvi[0] =dixCouleursProvi[1];
    	dixCouleursProvi[2] =dixCouleursProvi[1];
		dixCouleursProvi[3] =dixCouleursProvi[1];
		dixCouleursProvi[4] =dixCouleursProvi[1];
		// Only the four copied rows get fresh RGB text, because row 1's own text is already set.
		// dixCouleursProvi[1] must be non-null here; the renderer fills it with black on the first
		// paint.
		contenuTable[0][3] = dixCouleursProvi[0].getRed()+"-"+dixCouleursProvi[0].getGreen()+"-"+dixCouleursProvi[0].getBlue();
		contenuTable[2][3] = dixCouleursProvi[2].getRed()+"-"+dixCouleursProvi[2].getGreen()+"-"+dixCouleursProvi[2].getBlue();
		contenuTable[3][3] = dixCouleursProvi[3].getRed()+"-"+dixCouleursProvi[3].getGreen()+"-"+dixCouleursProvi[3].getBlue();
		contenuTable[4][3] = dixCouleursProvi[4].getRed()+"-"+dixCouleursProvi[4].getGreen()+"-"+dixCouleursProvi[4].getBlue();
		jTable1.repaint();
	}
	public void jBtnIdentiques_mouseClicked(MouseEvent e) {}
	public void jBtnAide_keyPressed(KeyEvent e) {}
	public void jBtnAide_mouseClicked(MouseEvent e) {}
	/**
	 * Reads the height of row 0 and sets all rows to one pixel less, for example 30 to 29. JTable
	 * rejects heights below 1, so the method throws once the rows are 1 pixel high.
	 */
	public void boutonGauche() 
	{
		int hauteurLigne = jTable1.getRowHeight(0);
		hauteurLigne--;
		jTable1.setRowHeight(hauteurLigne);
	}
	public void jBtnMoins_mouseClicked(MouseEvent e) {}
	/**
	 * Same as boutonGauche but one pixel taller. All rows share the height of row 0.
	 */
	public void boutonPlus()
	{
		int hauteurLigne = jTable1.getRowHeight(0);
		hauteurLigne++;
		jTable1.setRowHeight(hauteurLigne);
	}
	public void jBtnPlus_mouseClicked(MouseEvent e) {}
	/**
	 * Copies only the Abréviation font onto rows 0, 2, 3 and 4. Colours and RGB text stay as they
	 * are.
	 */
	public void boutonIdentiquesPolices() 
	{
		if (jLblType.getText().compareTo("1")==0 || jLblType.getText().compareTo("3")==0)
		{
			CadreOperations.dixPolicesProvi[0] = CadreOperations.dixPolicesProvi[1];
			CadreOperations.dixPolicesProvi[2] = CadreOperations.dixPolicesProvi[1];
			CadreOperations.dixPolicesProvi[3] = CadreOperations.dixPolicesProvi[1];
			CadreOperations.dixPolicesProvi[4] = CadreOperations.dixPolicesProvi[1];
		}
		if (jLblType.getText().compareTo("2")==0)
		{
			CadreOperationTaches.dixPolicesProvi[0] = CadreOperationTaches.dixPolicesProvi[1];
			CadreOperationTaches.dixPolicesProvi[2] = CadreOperationTaches.dixPolicesProvi[1];
			CadreOperationTaches.dixPolicesProvi[3] = CadreOperationTaches.dixPolicesProvi[1];
			CadreOperationTaches.dixPolicesProvi[4] = CadreOperationTaches.dixPolicesProvi[1];
		}
		jTable1.repaint();
	}
	public void jBtnIdentiquesPolices_mouseClicked(MouseEvent e) 
	{		
	}
	
	//ouvre un fichier .poc
	//et recharge en mémoire la table, les polices et les couleurs
	public void jMenuItemOuvrirFichierPoliceCouleur_actionPerformed(
		ActionEvent e)
	{
		// The filter lists .poc files and also directories, so the user can still browse into
		// folders.
		jFileChooser1.setFileFilter(new FileFilter()
		{
			public boolean accept(File fichier) 
			{
				String name = fichier.getName().toLowerCase();
		        if(!(name.endsWith( ".poc" )||fichier.isDirectory()))
		        	return false;
				return true;
			}
			public String getDescription() 
			{
				return "fichiers police & couleur .poc";
			}
		});
		String nomF = Start.javaUserPath;
		// Drops the last character of Start.javaUserPath, such as a trailing separator, before
		// using it as the starting folder.
		nomF = nomF.substring(0,nomF.length()-1);
		File dossier = new File(nomF);
		jFileChooser1.setCurrentDirectory(dossier);
		if (
			jFileChooser1.showOpenDialog(this) ==
			JFileChooser.APPROVE_OPTION)
		{
			String fn = "";
			String dir = jFileChooser1.getSelectedFile().getPath();
			
			String nf2 = dir+fn;
			// Try-with-resources closes the file stream even when reading fails partway.
			try (FileInputStream entree = new FileInputStream(nf2))
			{
			    ObjectInputStream objEntree = new ObjectInputStream(entree);
				// Only java.lang, the listed java.awt and Swing plaf font and colour types,
				// Hashtable and the text attribute class may be deserialised. The final !* rejects
				// everything else, so readObject fails on any other class.
				objEntree.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					"java.lang.*;java.util.Hashtable;java.text.AttributedCharacterIterator$Attribute;"
					+ "java.awt.*;java.awt.font.*;java.awt.geom.*;java.awt.color.*;"
					+ "javax.swing.plaf.FontUIResource;javax.swing.plaf.ColorUIResource;!*"));
				// Read order must match the write order in the save method. Each array is replaced
				// as soon as it is read, so a failure partway leaves the earlier arrays replaced
				// and the later ones as they were.
				contenuTable = (String[][])objEntree.readObject();
				dixPolicesProvi = (Font[])objEntree.readObject();
				dixCouleursProvi = (Color[])objEntree.readObject();
				// Replaces the static font arrays of CadreOperations and CadreOperationTaches as
				// well, which changes what those classes see immediately.
				CadreOperations.dixPolicesProvi = (Font[])objEntree.readObject();
				CadreOperationTaches.dixPolicesProvi = (Font[])objEntree.readObject();
			    objEntree.close();
			}
			catch (Exception ex)
			{
				// Any failure, including a cast to the wrong array type, is reported in a dialog.
				// The screen refresh below still runs, but it is skipped when the file dialog is
				// cancelled.
				JOptionPane.showMessageDialog(this, "Ce fichier police & couleur n'a pas pu être lu :\n" + ex);
			}	
			//pour rafraichir l'écran
			CadrePrincipal.afficheContenuReglette();
		}
	}
	
	//Enregistre sous... un fichier .poc : la table, les polices et les couleurs
	public void jMenuItemEnregistrerFichierPoliceCouleur_actionPerformed(
		ActionEvent e)
	{
		// Saving first records an undo entry and applies the current choices through
		// enregistre(0). This happens even if the user then cancels the save dialog.
		if (CadrePrincipal.annulations)
			CadrePrincipal.enregistreAnnulation("couleurs & polices tâches");
		enregistre(0);
		jFileChooser1.setFileFilter(new FileFilter()
		{
			public boolean accept( File fichier ) 
			{
				String name = fichier.getName().toLowerCase();
		        if(!(name.endsWith( ".poc" )||fichier.isDirectory()))
		        	return false;
				return true;
			}
			public String getDescription() 
			{
				return "fichiers police & couleur .poc";
			}
		});
		String nomF = Start.javaUserPath;
		nomF = nomF.substring(0,nomF.length()-1);
		File dossier = new File(nomF);
		jFileChooser1.setCurrentDirectory(dossier);
		if (jFileChooser1.showSaveDialog(this) ==
			JFileChooser.APPROVE_OPTION)
		{
			String dir = jFileChooser1.getSelectedFile().getPath();
			String nf2 = dir;
			int l = nf2.length();
			// Adds ".poc" unless the path already ends with it; the check is case-sensitive.
			// "planning" becomes "planning.poc" and "x.POC" becomes "x.POC.poc". A path of four
			// characters or fewer is used as typed.
			if (l>4)
			{
				int l2 = l - 4;
				String extension = nf2.substring(l2);
				if (extension.compareTo(".poc")!=0)
				{
					nf2 = dir+".poc";
				}
			}
			try (FileOutputStream sortie = new FileOutputStream(nf2))
			{
				ObjectOutputStream objSortie = new ObjectOutputStream(sortie) ;
			    // These five objects are written in the exact order that the open method reads
			    // them back.
			    objSortie.writeObject(contenuTable);
				objSortie.writeObject(dixPolicesProvi);
				objSortie.writeObject(dixCouleursProvi);
				objSortie.writeObject(CadreOperations.dixPolicesProvi);
				objSortie.writeObject(CadreOperationTaches.dixPolicesProvi);
			    objSortie.close();
			}
			catch (IOException ioe)
			{	
				// Only IOException is caught here; other exceptions propagate to the event thread.
				JOptionPane.showMessageDialog(this, "Le fichier police & couleur n'a pas pu être enregistré :\n" + ioe);
			}
		}
	}
	/**
	 * Sets CadrePrincipal.fenetreDesactivee to true each time this window gains focus.
	 */
	public void this_windowActivated(WindowEvent e) { CadrePrincipal.fenetreDesactivee = true;	}
	/**
	 * Records an undo entry labelled for colours, applies colours only through enregistre(2) and
	 * then closes. The type limit takes effect only in mode 3.
	 */
	public void boutonValiderCouleurSeules() 
	{	
		if (CadrePrincipal.annulations)
			CadrePrincipal.enregistreAnnulation("couleurs tâches");
		enregistre(2);
		dispose();
	}
	public void jButtonValiderCouleursSeules_mouseClicked(MouseEvent e) {}
	/**
	 * Records an undo entry labelled for fonts, applies fonts only through enregistre(1) and then
	 * closes. The type limit takes effect only in mode 3.
	 */
	public void boutonValiderPolicesSeules() 
	{
		if (CadrePrincipal.annulations)
			CadrePrincipal.enregistreAnnulation("polices tâches");
		enregistre(1);
		dispose();
	}
	public void jButtonValiderPolicesSeules_mouseClicked(MouseEvent e) {}
/**
 * Renderer shared by every column that has no renderer of its own. It always returns the single
 * label l, reconfigured on each call, and ignores isSelected and hasFocus, so selection is not
 * highlighted.
 */
public class AttributiveCellRenderer extends
	JLabel implements TableCellRenderer
{
	public AttributiveCellRenderer() 
	{	this.setOpaque( true );	}
	JLabel l = new JLabel();
	public Component getTableCellRendererComponent(
            JTable   table,
            Object   value,
            boolean  isSelected,
            boolean  hasFocus,
            int      row,
            int      column )
	{
		// Column 5 has its own renderer set in jbInit, so this branch is not normally reached for
		// it.
		this.setOpaque(false);
		if (column == 5)
			;
		else
		{
		    l.setOpaque(true);
		    l.setBackground(Color.white);
		    l.setForeground(Color.black);
		    // Columns 0 and 3 keep the contenuTable text. Columns 1, 2 and 4 overwrite it below,
		    // depending on the mode.
		    l.setText(contenuTable[ row ][ column ]);
			// On every cell drawn, null entries in the three font arrays are filled with a 9-point
			// plain font, and null colours with black. This keeps the reads below, and
			// boutonIdentiques, free of nulls.
			for (int i=0; i<10; i++)
			{		
				Font police = new Font(Fenmeren.npd, Font.PLAIN, 9);
				if (CadrePoliceCouleur.dixPolicesProvi[i] == null)
					CadrePoliceCouleur.dixPolicesProvi[i] = police;
				if (
					(jLblType.getText().compareTo("1")==0 || jLblType.getText().compareTo("3")==0) &&
					CadreOperations.dixPolicesProvi[i] == null
					)
					CadreOperations.dixPolicesProvi[i] = police;
				if (jLblType.getText().compareTo("2")==0 && CadreOperationTaches.dixPolicesProvi[i] == null)
					CadreOperationTaches.dixPolicesProvi[i] = police;
				if (CadrePoliceCouleur.dixCouleursProvi[i] == null)
					CadrePoliceCouleur.dixCouleursProvi[i] = Color.black;
			}
			// Modes 1 and 3 read fonts from CadreOperations, and mode 2 from CadreOperationTaches.
			// Any other mode text leaves the contenuTable text shown.
			if (jLblType.getText().compareTo("1")==0 || jLblType.getText().compareTo("3")==0)
			{
				switch (column)
				{
				// Row 0 shows no font name or size, because Barre has no font.
				case 1:
					if (row > 0)
						l.setText(CadreOperations.dixPolicesProvi[row].getName());
					else
						l.setText("");
					break;
				case 2:
					if (row > 0)
						l.setText(String.valueOf(CadreOperations.dixPolicesProvi[row].getSize()));
					else
						l.setText("");
					break;
				// The colour column shows no text, only the row's colour as the background of the
				// opaque label.
				case 4:
					l.setText(String.valueOf(""));
					l.setBackground(CadrePoliceCouleur.dixCouleursProvi[row]);
					break;
				}
			}
			if (jLblType.getText().compareTo("2")==0)
			{
				switch (column)
				{
				case 1:
					if (row > 0)
						l.setText(CadreOperationTaches.dixPolicesProvi[row].getName());
					else
						l.setText("");
					break;
				case 2:
					if (row > 0)
						l.setText(String.valueOf(CadreOperationTaches.dixPolicesProvi[row].getSize()));
					else
						l.setText("");
					break;
				case 4:
					l.setText(String.valueOf(""));
					l.setBackground(CadrePoliceCouleur.dixCouleursProvi[row]);
					break;
				}
			}
		}
		return l;
	}
}
}

/**
 * Forwards key presses on the help button to jBtnAide_keyPressed on the frame given to the
 * constructor.
 */
class CadrePoliceCouleur_jBtnAide_keyAdapter extends java.awt.event.KeyAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jBtnAide_keyAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jBtnAide_keyPressed(e);
	}
}

class CadrePoliceCouleur_jBtnAide_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jBtnAide_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnAide_mouseClicked(e);
	}
}

/**
 * Forwards clicks on Annuler to jBtnAnnuler_mouseClicked, which also calls dispose alongside the
 * button's ActionListener.
 */
class CadrePoliceCouleur_jBtnAnnuler_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jBtnAnnuler_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnAnnuler_mouseClicked(e);
	}
}

class CadrePoliceCouleur_jBtnIdentiquesPolices_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jBtnIdentiquesPolices_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnIdentiquesPolices_mouseClicked(e);
	}
}

class CadrePoliceCouleur_jBtnIdentiques_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jBtnIdentiques_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnIdentiques_mouseClicked(e);
	}
}

class CadrePoliceCouleur_jBtnPlus_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jBtnPlus_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnPlus_mouseClicked(e);
	}
}

class CadrePoliceCouleur_jBtnValider_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jBtnValider_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnValider_mouseClicked(e);
	}
}

class CadrePoliceCouleur_jBtnMoins_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jBtnMoins_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnMoins_mouseClicked(e);
	}
}

class CadrePoliceCouleur_jButtonValiderCouleursSeules_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jButtonValiderCouleursSeules_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButtonValiderCouleursSeules_mouseClicked(e);
	}
}

class CadrePoliceCouleur_jButtonValiderPolicesSeules_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jButtonValiderPolicesSeules_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButtonValiderPolicesSeules_mouseClicked(e);
	}
}

/**
 * Routes the save menu item's action to the frame's save method.
 */
class CadrePoliceCouleur_jMenuItemEnregistrerFichierPoliceCouleur_actionAdapter implements java.awt.event.ActionListener {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jMenuItemEnregistrerFichierPoliceCouleur_actionAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemEnregistrerFichierPoliceCouleur_actionPerformed(e);
	}
}

/**
 * Routes the open menu item's action to the frame's load method.
 */
class CadrePoliceCouleur_jMenuItemOuvrirFichierPoliceCouleur_actionAdapter implements java.awt.event.ActionListener {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jMenuItemOuvrirFichierPoliceCouleur_actionAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemOuvrirFichierPoliceCouleur_actionPerformed(e);
	}
}

/**
 * Sends every mouse click on the table to jTable1_mouseClicked, which uses the table's current
 * selection rather than the click point.
 */
class CadrePoliceCouleur_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_jTable1_mouseAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}

/**
 * Forwards window activation to this_windowActivated, which sets CadrePrincipal.fenetreDesactivee.
 */
class CadrePoliceCouleur_this_windowAdapter extends java.awt.event.WindowAdapter {
	CadrePoliceCouleur adaptee;

	CadrePoliceCouleur_this_windowAdapter(CadrePoliceCouleur adaptee) {
		this.adaptee = adaptee;
	}

	public void windowActivated(WindowEvent e) {
		adaptee.this_windowActivated(e);
	}
}
