/*
 * A font chooser window. The user picks a face from the fonts of the local graphics environment,
 * one of four styles and a point size, and a sample label re-renders after each change. On
 * confirm, the resulting Font is stored into a field of another class, chosen by the text of the
 * hidden label jLblTypePolice and, for some destinations, by a row index taken from the hidden
 * label jLblNum. Each activation of the window seeds the size and preselects the face named in
 * jLblPolice. List clicks, size keystrokes and combo choices all go through validePolice to
 * rebuild the preview, and boutonValider builds the final font, writes it and closes. Resizing the
 * frame rescales its own widget fonts and the global option-pane fonts.
 */
package fenmeren;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Its components are package-visible fields, so other classes in the package can fill
 * jLblTypePolice, jLblNum, jLblPolice and jTextTaille before the window is shown.
 */
public class CadrePolice extends JFrame {

	private static final long serialVersionUID = -979322947355868744L;
	
	
	public CadrePolice() {
		// The fonts given in jbInit (11 and 12 point) hold only until the first resize event,
		// after which every listed widget follows the frame width.
		this.addComponentListener( new ComponentAdapter(){
			public void componentResized(ComponentEvent e){
				double largeur = getSize().getWidth();
				
				// The size grows linearly with width as 12*w/551, and the -12 then +13 nets +1,
				// truncated to int. For example, w=900 gives 19.6+1=20.6, so 20; w=551 gives 13,
				// raised to the floor of 14; w=1200 gives 27.1, cut to 22.
				double dPolice = (12.0 * largeur) / 551.0;
				dPolice -= 12.0;
				dPolice += 13.0;
				int iPolice = (int) dPolice ;
				
				if( iPolice < 14)
					iPolice = 14;
				
				if( iPolice > 22 )
					iPolice = 22;
		
				// UIManager defaults are global, so every JOptionPane created afterwards anywhere
				// in the program uses this size, not only those opened from this window.
				UIManager.put("OptionPane.messageFont", new Font("Times New Roman", Font.PLAIN, iPolice));  // -- Set Font
				UIManager.put("OptionPane.buttonFont", new Font("Times New Roman", Font.PLAIN, iPolice));  // -- Set Font
				UIManager.put("OptionPane.font", new Font("Times New Roman", Font.PLAIN, iPolice));  // -- Set Font
				// jLblTypePolice, jLblNum and jList1 are not in this list and keep their fonts.
				jListPolices.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLblTaille.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTextTaille.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jCmbTaillePolice.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLabel1.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jListStyle.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLabel2.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jLblPolice.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnAnnuler.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jBtnValider.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
			}
		});
		
		// An exception while building the widgets is only printed; the frame is still constructed,
		// possibly with some components missing.
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception {
		this.addWindowListener(new CadrePolice_this_windowAdapter(this));
		// The outer grid has five columns and five rows with fixed minimum sizes. Because the
		// layout-level weights are zero, stretching is left to the weightx and weighty values on
		// each component below, so the font list and the right-hand panels take any extra space.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] {42, 3, 116, 92, 240, 0};
		gridBagLayout.rowHeights = new int[] {23, 43, 88, 140, 20, 0};
		gridBagLayout.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		this.getContentPane().setLayout(gridBagLayout);
		jLblTypePolice.setText("jLblTypePolice");
		GridBagConstraints gbc_jLblTypePolice = new GridBagConstraints();
		gbc_jLblTypePolice.fill = GridBagConstraints.BOTH;
		gbc_jLblTypePolice.insets = new Insets(0, 0, 5, 5);
		gbc_jLblTypePolice.gridx = 0;
		gbc_jLblTypePolice.gridy = 0;
		getContentPane().add(jLblTypePolice, gbc_jLblTypePolice);
		// GridBagLayout ignores components that are not visible, so this label takes no room and
		// serves only to carry the destination code.
		jLblTypePolice.setVisible(false);
		jListPolices.addMouseListener(new CadrePolice_jListPolices_mouseAdapter(this));
		jListPolices.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		GridBagConstraints gbc_jScrollPanePolice = new GridBagConstraints();
		gbc_jScrollPanePolice.weightx = 0.45;
		gbc_jScrollPanePolice.weighty = 0.95;
		gbc_jScrollPanePolice.fill = GridBagConstraints.BOTH;
		gbc_jScrollPanePolice.insets = new Insets(0, 0, 5, 5);
		// The font list spans columns 1 to 3 and rows 0 to 3, which is the whole left side above
		// the buttons.
		gbc_jScrollPanePolice.gridheight = 4;
		gbc_jScrollPanePolice.gridwidth = 3;
		gbc_jScrollPanePolice.gridx = 1;
		gbc_jScrollPanePolice.gridy = 0;
		getContentPane().add(jScrollPanePolice, gbc_jScrollPanePolice);
		jScrollPanePolice.setViewportView(jListPolices);
		jPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
		GridBagConstraints gbc_jPanel1 = new GridBagConstraints();
		gbc_jPanel1.weightx = 0.45;
		gbc_jPanel1.weighty = 0.32;
		gbc_jPanel1.fill = GridBagConstraints.BOTH;
		gbc_jPanel1.insets = new Insets(0, 0, 5, 0);
		gbc_jPanel1.gridheight = 2;
		gbc_jPanel1.gridx = 4;
		gbc_jPanel1.gridy = 0;
		getContentPane().add(jPanel1, gbc_jPanel1);
		GridBagLayout gbl_jPanel1 = new GridBagLayout();
		gbl_jPanel1.columnWidths = new int[] {118, 73, 0};
		gbl_jPanel1.rowHeights = new int[] {19, 18, 0};
		gbl_jPanel1.columnWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		gbl_jPanel1.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		jPanel1.setLayout(gbl_jPanel1);
		jTextTaille.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		jTextTaille.setText("jTextTaille");
		// A single adapter relays both key presses and key releases from this field.
		jTextTaille.addKeyListener(new CadrePolice_jTextTaille_keyAdapter(this));
		jLblTaille.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jLblTaille.setText("Taille :");
		GridBagConstraints gbc_jLblTaille = new GridBagConstraints();
		gbc_jLblTaille.fill = GridBagConstraints.BOTH;
		gbc_jLblTaille.insets = new Insets(0, 0, 5, 5);
		gbc_jLblTaille.gridx = 0;
		gbc_jLblTaille.gridy = 0;
		jPanel1.add(jLblTaille, gbc_jLblTaille);
		GridBagConstraints gbc_jTextTaille = new GridBagConstraints();
		gbc_jTextTaille.fill = GridBagConstraints.HORIZONTAL;
		gbc_jTextTaille.insets = new Insets(0, 0, 5, 0);
		gbc_jTextTaille.gridx = 1;
		gbc_jTextTaille.gridy = 0;
		jPanel1.add(jTextTaille, gbc_jTextTaille);
		jCmbTaillePolice.addActionListener(new CadrePolice_jCmbTaillePolice_actionAdapter(this));
		jCmbTaillePolice.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		GridBagConstraints gbc_jCmbTaillePolice = new GridBagConstraints();
		gbc_jCmbTaillePolice.fill = GridBagConstraints.HORIZONTAL;
		gbc_jCmbTaillePolice.gridx = 1;
		gbc_jCmbTaillePolice.gridy = 1;
		jPanel1.add(jCmbTaillePolice, gbc_jCmbTaillePolice);
		jLblNum.setText("jLblNum");
		GridBagConstraints gbc_jLblNum = new GridBagConstraints();
		gbc_jLblNum.anchor = GridBagConstraints.NORTH;
		gbc_jLblNum.fill = GridBagConstraints.HORIZONTAL;
		gbc_jLblNum.insets = new Insets(0, 0, 5, 5);
		gbc_jLblNum.gridwidth = 2;
		gbc_jLblNum.gridx = 0;
		gbc_jLblNum.gridy = 1;
		getContentPane().add(jLblNum, gbc_jLblNum);
		jLblNum.setVisible(false);
		jPanel2.setBorder(BorderFactory.createRaisedBevelBorder());
		GridBagLayout gbl_jPanel2 = new GridBagLayout();
		gbl_jPanel2.columnWidths = new int[] {94, 47, 73, 0};
		gbl_jPanel2.rowHeights = new int[] {70, 0};
		gbl_jPanel2.columnWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_jPanel2.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		jPanel2.setLayout(gbl_jPanel2);
		jListStyle.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		jListStyle.setBorder(BorderFactory.createLineBorder(Color.black));
		jListStyle.addMouseListener(new CadrePolice_jListStyle_mouseAdapter(this));
		jLabel1.setFont(new java.awt.Font("", Font.PLAIN, 12));
		jLabel1.setText("Style :");
		GridBagConstraints gbc_jLabel1 = new GridBagConstraints();
		gbc_jLabel1.anchor = GridBagConstraints.NORTH;
		gbc_jLabel1.fill = GridBagConstraints.HORIZONTAL;
		gbc_jLabel1.insets = new Insets(0, 0, 0, 5);
		gbc_jLabel1.gridx = 0;
		gbc_jLabel1.gridy = 0;
		jPanel2.add(jLabel1, gbc_jLabel1);
		GridBagConstraints gbc_jListStyle = new GridBagConstraints();
		gbc_jListStyle.fill = GridBagConstraints.BOTH;
		gbc_jListStyle.gridx = 2;
		gbc_jListStyle.gridy = 0;
		jPanel2.add(jListStyle, gbc_jListStyle);
		GridBagConstraints gbc_jPanel2 = new GridBagConstraints();
		gbc_jPanel2.weighty = 0.32;
		gbc_jPanel2.fill = GridBagConstraints.BOTH;
		gbc_jPanel2.insets = new Insets(0, 0, 5, 0);
		gbc_jPanel2.gridx = 4;
		gbc_jPanel2.gridy = 2;
		getContentPane().add(jPanel2, gbc_jPanel2);
		jPanel3.setBorder(BorderFactory.createRaisedBevelBorder());
		GridBagConstraints gbc_jPanel3 = new GridBagConstraints();
		gbc_jPanel3.weighty = 0.32;
		gbc_jPanel3.fill = GridBagConstraints.BOTH;
		gbc_jPanel3.insets = new Insets(0, 0, 5, 0);
		gbc_jPanel3.gridx = 4;
		gbc_jPanel3.gridy = 3;
		getContentPane().add(jPanel3, gbc_jPanel3);
		GridBagLayout gbl_jPanel3 = new GridBagLayout();
		gbl_jPanel3.columnWidths = new int[] {216, 0};
		gbl_jPanel3.rowHeights = new int[] {16, 26, 0};
		gbl_jPanel3.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_jPanel3.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		jPanel3.setLayout(gbl_jPanel3);
		jList1.setBorder(BorderFactory.createLineBorder(Color.black));
		GridBagConstraints gbc_jList1 = new GridBagConstraints();
		gbc_jList1.insets = new Insets(0, 0, 5, 0);
		gbc_jList1.gridx = 0;
		gbc_jList1.gridy = 0;
		jPanel3.add(jList1, gbc_jList1);
		jLabel2.setFont(new java.awt.Font("", Font.PLAIN, 12));
		jLabel2.setText("Aperçu :");
		GridBagConstraints gbc_jLabel2 = new GridBagConstraints();
		gbc_jLabel2.weightx = 1.0;
		gbc_jLabel2.fill = GridBagConstraints.BOTH;
		gbc_jLabel2.anchor = GridBagConstraints.NORTHWEST;
		gbc_jLabel2.insets = new Insets(0, 0, 5, 0);
		gbc_jLabel2.gridx = 0;
		gbc_jLabel2.gridy = 0;
		jPanel3.add(jLabel2, gbc_jLabel2);
		jLblPolice.setFont(new Font("Times New Roman", Font.PLAIN, 11));
		jLblPolice.setText("jLblPolice");
		GridBagConstraints gbc_jLblPolice = new GridBagConstraints();
		gbc_jLblPolice.fill = GridBagConstraints.BOTH;
		gbc_jLblPolice.gridx = 0;
		gbc_jLblPolice.gridy = 1;
		jPanel3.add(jLblPolice, gbc_jLblPolice);
		// Cancelling closes the window without writing any destination field, so the choices made
		// here are dropped.
		jBtnAnnuler.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		jBtnAnnuler.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnAnnuler.setText("Annuler");
		jBtnAnnuler.addMouseListener(new CadrePolice_jBtnAnnuler_mouseAdapter(this));
		GridBagConstraints gbc_jBtnAnnuler = new GridBagConstraints();
		gbc_jBtnAnnuler.insets = new Insets(0, 0, 0, 5);
		gbc_jBtnAnnuler.weighty = 0.05;
		gbc_jBtnAnnuler.anchor = GridBagConstraints.WEST;
		gbc_jBtnAnnuler.fill = GridBagConstraints.VERTICAL;
		gbc_jBtnAnnuler.gridx = 2;
		gbc_jBtnAnnuler.gridy = 4;
		getContentPane().add(jBtnAnnuler, gbc_jBtnAnnuler);

		// Start.javaHome is joined directly to the file name, so it must already end with a path
		// separator for the icon to resolve.
		Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome +"fab1.png");
		this.setIconImage(icone);

		// Row order matters, because valideStyle maps the selected index 0 to 3 onto PLAIN, BOLD,
		// ITALIC and BOLD|ITALIC; reordering these entries changes the style applied.
		DefaultListModel listModelStyle = new DefaultListModel();
	 	 listModelStyle.addElement("Normal");
		listModelStyle.addElement("Gras");
		 listModelStyle.addElement("Italique");
		 listModelStyle.addElement("Gras Italique");

		// policesListees is an instance field, so each new CadrePolice queries the graphics
		// environment itself, here in jbInit.
		if( policesListees == false ) {
			listOfFonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
			policesListees = true;
		}
		// Names come from getFontName, the face name, so faces of one family appear as separate
		// rows.
		DefaultListModel listModel = new DefaultListModel();
		for( int i = 0 ; i < listOfFonts.length ; i++ ) {
			listModel.addElement( listOfFonts[i].getFontName() );
		}
		jListPolices.setModel( listModel );
		jListStyle.setModel( listModelStyle );
		
		jBtnValider.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 12));
		jBtnValider.setText("Valider");
		jBtnValider.addMouseListener(new CadrePolice_jBtnValider_mouseAdapter(this));
		jBtnValider.addActionListener(new CadrePolice_jBtnValider_actionAdapter(this));
		GridBagConstraints gbc_jBtnValider = new GridBagConstraints();
		gbc_jBtnValider.weighty = 0.05;
		gbc_jBtnValider.fill = GridBagConstraints.VERTICAL;
		gbc_jBtnValider.gridx = 4;
		gbc_jBtnValider.gridy = 4;
		getContentPane().add(jBtnValider, gbc_jBtnValider);
	}
	
	/**
	 * Row i of jListPolices is the name of listOfFonts[i], in the same order, so a list index is
	 * used directly as an index into this array.
	 */
	Font[] listOfFonts;
	boolean policesListees = false;
	/**
	 * A value of -1 means no face is selected. Otherwise it is an index into listOfFonts whose
	 * name overrides the text of jLblPolice when a font is built.
	 */
	int numPoliceChoisie = -1;
	JList jListPolices = new JList();
	/**
	 * This is the preview label: its text is the chosen face name and its font is the current
	 * choice, and boutonValider reads the name back from it.
	 */
	JLabel jLblPolice = new JLabel();
	/**
	 * The typed point size, read with Integer.parseInt; an empty field means 9.
	 */
	JTextField jTextTaille = new JTextField();
	JLabel jLblTaille = new JLabel();
	
	JButton jBtnValider = new JButton();
	JButton jBtnAnnuler = new JButton();
	JScrollPane jScrollPanePolice = new JScrollPane();
	/**
	 * Hidden; its text is a code from "1" to "19" that boutonValider uses to choose where the font
	 * is stored.
	 */
	JLabel jLblTypePolice = new JLabel();
	/**
	 * Hidden; its text is parsed as an array row index, and only for destination codes 5 to 8.
	 */
	JLabel jLblNum = new JLabel();
	
	JComboBox jCmbTaillePolice = new JComboBox();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JList jListStyle = new JList();
	

	/**
	 * This runs on every activation, not just the first, so each return to the window repeats the
	 * preselection and rebuilds the size combo.
	 */
	public void this_windowActivated(WindowEvent e) {
		CadrePrincipal.fenetreDesactivee = true;
		
		// This model is never installed in a list; it is a copy of the displayed names, used only
		// for the lookup below.
		DefaultListModel listModel = new DefaultListModel();
		for( int i = 0 ; i < listOfFonts.length ; i++ ) {
			listModel.addElement( listOfFonts[i].getFontName() );
		}
		
		// The field starts with the placeholder text "jTextTaille"; both that placeholder and an
		// empty field become the default size 9.
		if( jTextTaille.getText().compareTo("") == 0 || jTextTaille.getText().compareTo("jTextTaille") == 0)
			jTextTaille.setText("9");
		if( jLblPolice.getText().compareTo("jLblPolice") == 0 )
			jLblPolice.setText("");
		
		// Matching ignores case, so a label reading "arial" selects a row "Arial". The loop does
		// not stop at a match, so if names repeat, the last matching row is selected and recorded.
		if( jLblPolice.getText().compareTo("") != 0 ) {
			for( int i = 0 ; i < listModel.getSize() ; i++ ) {
				String sElement = (String) listModel.elementAt(i);
				if( sElement.toUpperCase().compareTo( jLblPolice.getText().toUpperCase() ) == 0 ) {
					jListPolices.setSelectedIndex(i);
					jListPolices.ensureIndexIsVisible(i);
					numPoliceChoisie = i;
				}
			}
		}
		
		// The entries are the sizes 7 through 47 as strings, so a typed size outside that range,
		// or a non-numeric one, has no matching entry.
		DefaultComboBoxModel listModelCmb = new DefaultComboBoxModel();
		for( int i = 7 ; i < 48 ; i++ ) {	
			String s = String.valueOf(i);
			listModelCmb.addElement(s);
		}
		
		jCmbTaillePolice.setModel(listModelCmb);
		
		// Matching uses String equality, so the text must equal an entry exactly, such as "12"; "
		// 12" does not match. When an entry is selected, the combo fires its action listener,
		// which rewrites the field and refreshes the preview.
		String sTaille = jTextTaille.getText();
		jCmbTaillePolice.setSelectedItem( sTaille );
		
	}


	public void jBtnValider_actionPerformed(ActionEvent e) {
		boutonValider();
	}
	
	
	
	/**
	 * Holds the style bits for the font being built; valideStyle sets them from the style list,
	 * and they persist between calls.
	 */
	int StylePolice = Font.PLAIN;
	/**
	 * Builds the final Font and stores it at the destination named by jLblTypePolice, then sets
	 * CadrePrincipal.modif and closes the window. validePolice runs first, so numPoliceChoisie
	 * reflects the list's current selection rather than the one recorded at activation.
	 */
	public void boutonValider(){
		valideStyle();
		validePolice();
		String sTaille = jTextTaille.getText();
		String sPolice  = jLblPolice.getText();
		
		if( sTaille.compareTo("") == 0 )
			sTaille = "9";
		
		// A null label text raises NullPointerException at compareTo; both that case and an empty
		// text fall back to the name in Fenmeren.npd.
		try {
			if( sPolice.compareTo("") == 0 )
				sPolice = Fenmeren.npd;
		}
		catch( NullPointerException npe ) {
			sPolice = Fenmeren.npd;
		}
			
		// There is no fallback here, unlike validePolice: a non-numeric size throws
		// NumberFormatException before any destination is written, and the window stays open.
		int taille = Integer.parseInt(sTaille);
		Font f;
		// A selected row takes precedence over the label text, so the label's name is used only
		// when the list has no selection.
		if(numPoliceChoisie != -1 )
			sPolice = listOfFonts[numPoliceChoisie].getFontName();
		
		f = new Font( sPolice , StylePolice , taille);
		// Each test compares the whole text, so at most one code matches. Codes 1 to 4 and 9 to 18
		// write one field each. Codes 5 to 8 also parse jLblNum as an array row, so an empty or
		// non-numeric jLblNum, or a row outside the array, throws. Code 19 writes four
		// CadrePrincipal fonts at once. Any other text writes nothing.
		if( jLblTypePolice.getText().compareTo("1") == 0 )
			CadreOperations.newFont = f;
		if( jLblTypePolice.getText().compareTo("2") == 0 )
			CadreOperationTaches.newFont = f;
		if( jLblTypePolice.getText().compareTo("3") == 0 )
			CadrePrincipal.dlgTiPl.newFont = f;
		if( jLblTypePolice.getText().compareTo("4") == 0 )
			CadrePrincipal.dlgCa.newFont = f;
		if( jLblTypePolice.getText().compareTo("5") == 0 ) {
			int ligne = Integer.parseInt( jLblNum.getText());
			CadrePrincipal.opTab[ligne].police = f;
		}
		if( jLblTypePolice.getText().compareTo("6") == 0 ) {
			int ligne = Integer.parseInt( jLblNum.getText());
			CadreOperations.dixPolicesProvi[ligne] = f;
		}
		if( jLblTypePolice.getText().compareTo("7") == 0 ) {
			int ligne = Integer.parseInt( jLblNum.getText());
			CadreOperationTaches.dixPolicesProvi[ligne] = f;
		}
		if( jLblTypePolice.getText().compareTo("8") == 0 ) {
			int ligne = Integer.parseInt( jLblNum.getText());
			CadreOperations.dixPolicesProvi[ligne] = f;
		}
		if( jLblTypePolice.getText().compareTo("9") == 0 ) {
			CadrePreferencesReglette.policeIntituleHaut = f;
		}
		if( jLblTypePolice.getText().compareTo("10") == 0 ) {
			CadrePreferencesReglette.policeIntituleBas = f;
		}
		if( jLblTypePolice.getText().compareTo("11") == 0 ) {
			CadrePrincipal.policeAbreviation = f;
		}
		if( jLblTypePolice.getText().compareTo("12") == 0 ) {
			CadrePrincipal.policeIntitule = f;
		}
		if( jLblTypePolice.getText().compareTo("15") == 0 ) {
			CadrePrincipal.policePostit = f;
		}
		if( jLblTypePolice.getText().compareTo("13") == 0 ) {
			CadrePrincipal.policeDateDebut = f;
		}
		if( jLblTypePolice.getText().compareTo("14") == 0 ) {
			CadrePrincipal.policeDateFin = f;
		}
		if( jLblTypePolice.getText().compareTo("16") == 0 ) {
			CadrePreferencesReglette.policeNoSemaine = f;
		}
		if( jLblTypePolice.getText().compareTo("17") == 0 ) {
			CadrePrincipal.policePostitDates = f;
		}
		if( jLblTypePolice.getText().compareTo("18") == 0 ) {
			CadrePrincipal.pr.policeDefaut = f;
		}
		if( jLblTypePolice.getText().compareTo("19") == 0 ) {
			CadrePrincipal.policeAbreviation = f;
			CadrePrincipal.policeIntitule = f;
			CadrePrincipal.policeDateDebut = f;
			CadrePrincipal.policeDateFin = f;
		}
		
		// This flag is set even when no destination code matched.
		CadrePrincipal.modif =true;
		dispose();
	}
	
	/**
	 * This handler does nothing; the Valider button acts through jBtnValider_actionPerformed.
	 */
	public void jBtnValider_mouseClicked(MouseEvent e) {
		
	}
	
	/**
	 * Converts the selected style row into Font style bits; no selection (-1) or any other index
	 * gives PLAIN. For example, "Gras Italique" is row 3 and gives BOLD|ITALIC = 1|2 = 3.
	 */
	public void valideStyle(){
		int selection = jListStyle.getSelectedIndex();

		switch( selection ) {
		case 0: StylePolice = Font.PLAIN;
				break;
		case 1: 
				StylePolice = Font.BOLD;
				break;
		case 2: StylePolice = Font.ITALIC;
				break;
		case 3: StylePolice = Font.BOLD | Font.ITALIC;
				break;
		default: StylePolice = Font.PLAIN;
				break;
		}
	}
	
	/**
	 * Rebuilds the preview from the current list selection, style and size. It writes the selected
	 * name into jLblPolice, so the label is both the preview and the name that boutonValider falls
	 * back on.
	 */
	public void validePolice() {
		Font f = null;
		valideStyle();
		int selection = jListPolices.getSelectedIndex();
		// With no row selected this stores -1, so later builds fall back to the label's name.
		numPoliceChoisie = selection;
		String sSelection = (String) jListPolices.getSelectedValue();
		String sTaille = jTextTaille.getText();
		String sPolice  = jLblPolice.getText();
		
		if( sTaille.compareTo("") == 0 )
			sTaille = "9";
		
		// This is called on every key release; a size field holding non-numeric text previews
		// the default size of 9.
		int taille = 9;
		try {
			taille = Integer.parseInt(sTaille);
		} catch (NumberFormatException nfe) {
		}
		
		// An empty or null label text falls back to the name in Fenmeren.npd.
		try {
			if( sPolice.compareTo("") == 0 ) {
				 sPolice = Fenmeren.npd;
				 f = new Font( sPolice , StylePolice , taille);
			}
		}
		catch( NullPointerException npe ) {
			 sPolice = Fenmeren.npd;
			 f = new Font( sPolice , StylePolice , taille);
		}
		
		// A selected row overrides that name, in the same way as in boutonValider.
		if(numPoliceChoisie != -1 )
			sPolice = listOfFonts[numPoliceChoisie].getFontName();
		
		
		f = new Font( sPolice , StylePolice , taille);
		// When nothing is selected, sSelection is null and the label keeps the name it holds.
		if (sSelection != null)
			jLblPolice.setText(sSelection);
		// Drawing the label in the chosen font provides the live preview; a name that matches no
		// installed font makes Font fall back to the default Dialog face.
		jLblPolice.setFont(f);
	}

	/**
	 * Clicking a face re-renders the preview and records the row in numPoliceChoisie.
	 */
	public void jListPolices_mouseClicked(MouseEvent e) {
		validePolice();
	}

	public void jBtnAnnuler_mouseClicked(MouseEvent e) {
		dispose();
	}

	/**
	 * When a key is pressed, the field still holds the text from before the keystroke, so this
	 * preview lags one key behind; jTextTaille_keyReleased then catches the new text.
	 */
	public void jTextTaille_keyPressed(KeyEvent e) {
		if( e.getKeyCode() == KeyEvent.VK_ENTER) {
			jBtnValider_mouseClicked(null);
		}
		validePolice();
	}

	/**
	 * The size is copied into the text field first, because validePolice reads the size from the
	 * field and not from the combo.
	 */
	public void jCmbTaillePolice_actionPerformed(ActionEvent e) {
		String sTaillePolice = jCmbTaillePolice.getSelectedItem().toString();
		jTextTaille.setText( sTaillePolice );
		validePolice();
	}
	
	/**
	 * Although declared after the methods, these fields, like every instance initializer, are
	 * created before the constructor body calls jbInit.
	 */
	JList jList1 = new JList();
	JLabel jLabel2 = new JLabel();
	JPanel jPanel3 = new JPanel();


	/**
	 * After the key is released, the field holds the new text, so the preview uses the size just
	 * typed.
	 */
	public void jTextTaille_keyReleased(KeyEvent e) {
		validePolice();
	}


	/**
	 * Clicking a style re-renders the preview with that style.
	 */
	public void jListStyle_mouseClicked(MouseEvent e) {
		valideStyle();
		validePolice();
	}
	
}

/**
 * Each adapter below keeps the window it serves and relays one kind of event to the matching
 * CadrePolice handler; this one relays clicks on Annuler.
 */
class CadrePolice_jBtnAnnuler_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePolice adaptee;

	CadrePolice_jBtnAnnuler_mouseAdapter(CadrePolice adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnAnnuler_mouseClicked(e);
	}
}

/**
 * Relays the Valider button's action event, which leads to boutonValider.
 */
class CadrePolice_jBtnValider_actionAdapter implements java.awt.event.ActionListener {
	CadrePolice adaptee;

	CadrePolice_jBtnValider_actionAdapter(CadrePolice adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jBtnValider_actionPerformed(e);
	}
}

/**
 * Relays mouse clicks on Valider to a handler that does nothing.
 */
class CadrePolice_jBtnValider_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePolice adaptee;

	CadrePolice_jBtnValider_mouseAdapter(CadrePolice adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jBtnValider_mouseClicked(e);
	}
}

/**
 * Relays combo selections, which copy the size into the text field and refresh the preview.
 */
class CadrePolice_jCmbTaillePolice_actionAdapter implements java.awt.event.ActionListener {
	CadrePolice adaptee;

	CadrePolice_jCmbTaillePolice_actionAdapter(CadrePolice adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCmbTaillePolice_actionPerformed(e);
	}
}

/**
 * Relays clicks on the font list to the preview refresh.
 */
class CadrePolice_jListPolices_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePolice adaptee;

	CadrePolice_jListPolices_mouseAdapter(CadrePolice adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jListPolices_mouseClicked(e);
	}
}

/**
 * Relays clicks on the style list.
 */
class CadrePolice_jListStyle_mouseAdapter extends java.awt.event.MouseAdapter {
	CadrePolice adaptee;

	CadrePolice_jListStyle_mouseAdapter(CadrePolice adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jListStyle_mouseClicked(e);
	}
}

/**
 * Relays window activation, so the preselection in this_windowActivated reruns each time the
 * window is activated.
 */
class CadrePolice_this_windowAdapter extends java.awt.event.WindowAdapter {
	CadrePolice adaptee;

	CadrePolice_this_windowAdapter(CadrePolice adaptee) {
		this.adaptee = adaptee;
	}

	public void windowActivated(WindowEvent e) {
		adaptee.this_windowActivated(e);
	}
}

/**
 * Relays both key presses and key releases from the size field, so a single keystroke triggers two
 * preview refreshes.
 */
class CadrePolice_jTextTaille_keyAdapter extends java.awt.event.KeyAdapter {
	CadrePolice adaptee;

	CadrePolice_jTextTaille_keyAdapter(CadrePolice adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jTextTaille_keyPressed(e);
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jTextTaille_keyReleased(e);
	}
}
