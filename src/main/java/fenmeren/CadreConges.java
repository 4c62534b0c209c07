/*
 * Edits the list of leave periods kept in the shared array CadrePrincipal.coTab, whose element 0
 * also holds the period count nbConges and two display settings. The JTable mirrors that array:
 * initialisation rebuilds the rows from coTab, and AttributiveCellRenderer reads most cell text
 * straight from coTab by row index, so table row i and coTab[i] must stay aligned. The add actions
 * (ajoutConges, congesHebdomadaires, and ajouteJourConge through ajoutJoursFeries) append to both
 * the model and coTab, and suppressionConges removes from coTab and then from the model. Table
 * clicks write edited dates, colours and flags into coTab as soon as they are made, and valider
 * flags the main frame as modified, records the window position and calls its save routine before
 * disposing. The small adapter classes at the end forward listener events to handler methods on
 * the frame.
 */
package fenmeren;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * The frame keeps no period data of its own: everything the widgets show or change lives in
 * CadrePrincipal.coTab, which is read and written in place by the methods below.
 */
public class CadreConges extends JFrame {
  /**
   * Last colour returned by the chooser in jTableConges_mouseClicked; it is null after a cancelled
   * choice, and the handler returns before using it.
   */
  Color newColor;
  // model de table dont seules les colonnes 3 et 6 sont saisissables
  DefaultTableModel model = new MyDefaultTableModel() {
    // Columns 3 and 6 hold Boolean values that go through the MultiEditor set in initialisation;
    // every other column is changed by the click handler, which writes coTab first and then calls
    // setValueAt.
    public boolean isCellEditable(int row, int column) {
      if (column == 3) return true; // colonne année
      if (column == 6) return true; // colonne décompte
      else
        return false;
    }
  };
  // instanciation de la table avec ce model
  JTable jTableConges = new JTable(model);
  /**
   * Fetched once when the field is initialised; the JTable keeps this same column model object
   * when setDataVector makes it rebuild its columns, so initialisation can still use it.
   */
  TableColumnModel colModel = jTableConges.getColumnModel();

  /**
   * An exception thrown while building the widgets is only printed, and construction carries on,
   * so the frame can appear with part of its layout missing.
   */
  public CadreConges() {
    try {
      jbInit();
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
  }
  // classe redéfinie permettant d'accéder à la méthode getColumnIdentifiers
  class MyDefaultTableModel extends DefaultTableModel {
    /**
     * Returns the protected columnIdentifiers vector of DefaultTableModel itself, so changes made
     * to the result affect the model's headers.
     */
    public Vector getColumnIdentifiers() {
      return columnIdentifiers;
    }
  }

  JButton jBtnValider = new JButton();
  JScrollPane jScrollPaneConges = new JScrollPane();
  JButton jBtnAjoutConges = new JButton();
  JButton jBtnSuppressionConges = new JButton();
  /**
   * Uses absolute positioning through a null layout, so every widget gets explicit bounds here and
   * this_componentResized later moves the bottom row and stretches the table when the frame is
   * resized.
   */
  private void jbInit() throws Exception {
    this.getContentPane().setLayout(null);
    jBtnValider.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          valider();
        }
      }
    );
    jBtnValider.setBounds(new Rectangle(356, 536, 80, 22));
    jBtnValider.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
    jBtnValider.setText("Valider");
    jBtnValider.addMouseListener(new CadreConges_jBtnValider_mouseAdapter(this));
    jTableConges.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
    // Table clicks drive all edits other than ticking the two Boolean columns; see
    // jTableConges_mouseClicked.
    jTableConges.addMouseListener(new CadreConges_jTableConges_mouseAdapter(this));
    jScrollPaneConges.setBounds(new Rectangle(13, 32, 772, 500));
    jBtnAjoutConges.setBounds(new Rectangle(13, 7, 197, 22));
    jBtnAjoutConges.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
    jBtnAjoutConges.setText("Ajout période congés");
    jBtnAjoutConges.addMouseListener(new CadreConges_jBtnAjoutConges_mouseAdapter(this));
    jBtnAjoutConges.addActionListener(new CadreConges_jBtnAjoutConges_actionAdapter(this));
    jBtnSuppressionConges.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          suppressionConges();
        }
      }
    );
    jBtnSuppressionConges.setBounds(new Rectangle(586, 7, 197, 22));
    jBtnSuppressionConges.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
    jBtnSuppressionConges.setText("Suppression période congés");
    jBtnSuppressionConges.addMouseListener(new CadreConges_jBtnSuppressionConges_mouseAdapter(this));
    // The window listener reacts to activation, which reloads the year list and the two display
    // settings each time the frame regains focus.
    this.addWindowListener(new CadreConges_this_windowAdapter(this));
    // The numbers 1 to 7 passed by the weekday buttons pick the day name written into the new
    // period by congesHebdomadaires, starting with 1 for lundi and ending with 7 for dimanche.
    jBtnLundi.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          congesHebdomadaires(1);
        }
      }
    );
    jBtnLundi.setBounds(new Rectangle(230, 7, 52, 22));
    jBtnLundi.setFont(new Font("Times New Roman", Font.PLAIN, 9));
    jBtnLundi.setText("L");
    jBtnLundi.addMouseListener(new CadreConges_jBtnLundi_mouseAdapter(this));
    jBtnMardi.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          congesHebdomadaires(2);
        }
      }
    );
    jBtnMardi.setBounds(new Rectangle(277, 7, 52, 22));
    jBtnMardi.setFont(new Font("Times New Roman", Font.PLAIN, 9));
    jBtnMardi.setText("M");
    jBtnMardi.addMouseListener(new CadreConges_jBtnMardi_mouseAdapter(this));
    jBtnMercredi.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          congesHebdomadaires(3);
        }
      }
    );
    jBtnMercredi.setBounds(new Rectangle(324, 7, 52, 22));
    jBtnMercredi.setFont(new Font("Times New Roman", Font.PLAIN, 9));
    jBtnMercredi.setText("M");
    jBtnMercredi.addMouseListener(new CadreConges_jBtnMercredi_mouseAdapter(this));
    jBtnJeudi.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          congesHebdomadaires(4);
        }
      }
    );
    jBtnJeudi.setBounds(new Rectangle(371, 7, 52, 22));
    jBtnJeudi.setFont(new Font("Times New Roman", Font.PLAIN, 9));
    jBtnJeudi.setText("J");
    jBtnJeudi.addMouseListener(new CadreConges_jBtnJeudi_mouseAdapter(this));
    jBtnVendredi.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          congesHebdomadaires(5);
        }
      }
    );
    jBtnVendredi.setBounds(new Rectangle(418, 7, 52, 22));
    jBtnVendredi.setFont(new Font("Times New Roman", Font.PLAIN, 9));
    jBtnVendredi.setText("V");
    jBtnVendredi.addMouseListener(new CadreConges_jBtnVendredi_mouseAdapter(this));
    jBtnSamedi.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          congesHebdomadaires(6);
        }
      }
    );
    jBtnSamedi.setBounds(new Rectangle(465, 7, 52, 22));
    jBtnSamedi.setFont(new Font("Times New Roman", Font.PLAIN, 9));
    jBtnSamedi.setText("S");
    jBtnSamedi.addMouseListener(new CadreConges_jBtnSamedi_mouseAdapter(this));
    jBtnDimanche.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          congesHebdomadaires(7);
        }
      }
    );
    jBtnDimanche.setBounds(new Rectangle(512, 7, 52, 22));
    jBtnDimanche.setFont(new Font("Times New Roman", Font.PLAIN, 9));
    jBtnDimanche.setText("D");
    jBtnDimanche.addMouseListener(new CadreConges_jBtnDimanche_mouseAdapter(this));
    // Resizing is handled in this_componentResized, which also records the new frame size in
    // CadrePrincipal.paramsFenetreConges.
    this.addComponentListener(new CadreConges_this_componentAdapter(this));
    jButtonAjoutJoursFeries.setBounds(new Rectangle(13, 536, 175, 22));
    jButtonAjoutJoursFeries.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
    jButtonAjoutJoursFeries.setText("Ajout tous jours fériés");
    // Its action first stores the slider value and then appends the holidays of the year chosen in
    // jComboBoxJoursFeriesAnnee.
    jButtonAjoutJoursFeries.addActionListener(new CadreConges_jButtonAjoutJoursFeries_actionAdapter(this));
    jButtonAjoutJoursFeries.addMouseListener(new CadreConges_jButtonAjoutJoursFeries_mouseAdapter(this));
    jComboBoxJoursFeriesAnnee.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
    jComboBoxJoursFeriesAnnee.setBounds(new Rectangle(194, 536, 78, 22));
    jCheckBoxAfficheCongesParDessusTaches.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
    jCheckBoxAfficheCongesParDessusTaches.setHorizontalAlignment(SwingConstants.RIGHT);
    jCheckBoxAfficheCongesParDessusTaches.setText("afficher les congés par dessus les tâches");
    jCheckBoxAfficheCongesParDessusTaches.setBounds(new Rectangle(470, 538, 314, 18));
    jCheckBoxAfficheCongesParDessusTaches.addMouseListener(new CadreConges_jCheckBoxAfficheCongesParDessusTaches_mouseAdapter(this));
    jLabelPositionSommetsConges.setFont(new Font(Fenmeren.npd, Font.PLAIN, 12));
    jLabelPositionSommetsConges.setText("Position sommet congés");
    jLabelPositionSommetsConges.setBounds(new Rectangle(521, 557, 181, 14));
    jSliderPositionSommetConges.setBounds(new Rectangle(676, 556, 106, 17));
    // Key events, mouse release and mouse motion on the slider each call positionSommetConges,
    // which pushes the value into coTab[0] and repaints the planning.
    jSliderPositionSommetConges.addKeyListener(new CadreConges_jSliderPositionSommetConges_keyAdapter(this));
    jSliderPositionSommetConges.addMouseListener(new CadreConges_jSliderPositionSommetConges_mouseAdapter(this));
    jSliderPositionSommetConges.addMouseMotionListener(new CadreConges_jSliderPositionSommetConges_mouseMotionAdapter(this));
    // The range is -10 to 10 starting at 0; this_windowActivated then overwrites the value with
    // the one stored in coTab[0].
    jSliderPositionSommetConges.setMinimum(-10);
    jSliderPositionSommetConges.setMaximum(10);
    jSliderPositionSommetConges.setValue(0);
    this.getContentPane().add(jScrollPaneConges, null);
    this.getContentPane().add(jBtnAjoutConges, null);
    this.getContentPane().add(jBtnSuppressionConges, null);
    this.getContentPane().add(jBtnValider, null);
    this.getContentPane().add(jBtnVendredi, null);
    this.getContentPane().add(jBtnDimanche, null);
    this.getContentPane().add(jBtnSamedi, null);
    this.getContentPane().add(jBtnJeudi, null);
    this.getContentPane().add(jBtnMercredi, null);
    this.getContentPane().add(jBtnMardi, null);
    this.getContentPane().add(jBtnLundi, null);
    this.getContentPane().add(jButtonAjoutJoursFeries, null);
    this.getContentPane().add(jComboBoxJoursFeriesAnnee, null);
    this.getContentPane().add(jCheckBoxAfficheCongesParDessusTaches, null);
    this.getContentPane().add(jSliderPositionSommetConges, null);
    this.getContentPane().add(jLabelPositionSommetsConges, null);
    // The icon path is a plain concatenation, so Start.javaHome must already end with a separator
    // for fab1.png to be found.
    Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
    this.setIconImage(icone);
    jScrollPaneConges.setViewportView(jTableConges);
    jTableConges.setOpaque(false);
    // Cells of type Object go through AttributiveCellRenderer, which takes its text from coTab
    // rather than from the model; columns 3 and 6 get their own renderer and editor in
    // initialisation.
    jTableConges.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
    jTableConges.repaint();
  }
  /**
   * These widgets are declared after jbInit in the source, but field initialisers run before the
   * constructor body, so they already exist when jbInit configures them.
   */
  JButton       jBtnLundi = new JButton();
  JButton       jBtnMardi = new JButton();
  JButton       jBtnMercredi = new JButton();
  JButton       jBtnJeudi = new JButton();
  JButton       jBtnVendredi = new JButton();
  JButton       jBtnSamedi = new JButton();
  JButton       jBtnDimanche = new JButton();
  JButton         jButtonAjoutJoursFeries = new JButton();
  JComboBox       jComboBoxJoursFeriesAnnee = new JComboBox();
  JCheckBox jCheckBoxAfficheCongesParDessusTaches = new JCheckBox();
  JLabel        jLabelPositionSommetsConges = new JLabel();
  JSlider       jSliderPositionSommetConges = new JSlider();

  /**
   * Period edits were already written into coTab while the frame was open; this method only
   * records the flags, the window position and the checkbox state, in that order before the save
   * call, and disposes the frame last.
   */
  public void valider() {
    CadrePrincipal.modif = true;
    CadrePrincipal.modifConges = true; // on sait qu'il y a eu des modifs faites sur les congés
    CadrePrincipal.nbPassagesPlanning1OperationDesTaches = 0; // pour avoir une fois le calcul des couleurs des lignes après
    // The window position is stored so the main frame can reopen the dialog where it was left.
    CadrePrincipal.paramsFenetreConges.posX = (int) this.getLocation().getX();
    CadrePrincipal.paramsFenetreConges.posY = (int) this.getLocation().getY();
    CadrePrincipal.devalideConges();
    // Element 0 carries the display settings for the whole list; the slider value already reached
    // coTab[0] through positionSommetConges while it moved, so only the checkbox is copied here.
    CadrePrincipal.coTab[0].bAfficheCongesParDessusTaches = jCheckBoxAfficheCongesParDessusTaches.isSelected();

    CadrePrincipal.reseauSauveEtTermineModification();
    dispose();
  }

  public void jBtnValider_mouseClicked(MouseEvent e) {}

  /**
   * Closes the frame without setting the modification flags, while any edits already written into
   * coTab stay in place.
   */
  public void jBtnAnnuler_mouseClicked(MouseEvent e) {
    dispose();
  }

  public void afficheTable() {
  }

  public void jBtnAjoutConges_actionPerformed(ActionEvent e) {
    ajoutConges();
  }

  /**
   * Removes entry selection from coTab by compaction: k walks every one of the nbConges entries, i
   * is the next write slot and moves on only for kept entries. Example with 3 entries and
   * selection 1: k=0 copies coTab[0] to slot 0, k=1 clears slot 1, k=2 copies coTab[2] into slot
   * 1, and the count becomes 2. selection must be a valid index below nbConges; the caller passes
   * the selected table row.
   */
  void suppressionConges(int selection) {
    int nbCoMax;
    nbCoMax = CadrePrincipal.coTab[0].nbConges;

    int i, k;
    i = 0;
    int l;
    l = 0;
    // The display settings kept on element 0 are written back once the periods are rebuilt.
    boolean bAfficheCongesParDessusTaches = CadrePrincipal.coTab[0].bAfficheCongesParDessusTaches;
    int iPositionSommetConges = CadrePrincipal.coTab[0].iPositionSommetConges;
    // on recopie le tableau des congés, c.a.d. "on zappe" la ligne selectionnee
    for (k = 0; k < nbCoMax; k++) {
      if (k != selection) {
        // A fresh object is built rather than moving the reference, so slot i and slot l never
        // share one entry.
        classConges coProvisoire = new classConges();
        // l advances in step with k, so each copy reads coTab[k], the entry currently being
        // visited.
        coProvisoire.annee = CadrePrincipal.coTab[l].annee;
        coProvisoire.decompteConges = CadrePrincipal.coTab[l].decompteConges;
        coProvisoire.bleu = CadrePrincipal.coTab[l].bleu;
        coProvisoire.rouge = CadrePrincipal.coTab[l].rouge;
        coProvisoire.vert = CadrePrincipal.coTab[l].vert;
        coProvisoire.couleur = CadrePrincipal.coTab[l].couleur;
        coProvisoire.dateDebut = CadrePrincipal.coTab[l].dateDebut;
        coProvisoire.dateFin = CadrePrincipal.coTab[l].dateFin;
        coProvisoire.sAbreviation = CadrePrincipal.coTab[l].sAbreviation;
        coProvisoire.sDateDebut = CadrePrincipal.coTab[l].sDateDebut;
        coProvisoire.sDateFin = CadrePrincipal.coTab[l].sDateFin;
        coProvisoire.sIntitule = CadrePrincipal.coTab[l].sIntitule;
        coProvisoire.sLibelle = CadrePrincipal.coTab[l].sLibelle;
        coProvisoire.sRGB = CadrePrincipal.coTab[l].sRGB;
        CadrePrincipal.coTab[i] = coProvisoire; // on remet ds le tableau en cours le congé en cours (sauf si supprime)
        // The count is written inside the loop as well, because coTab[0] may just have been
        // replaced by a fresh copy whose count is not set yet; the value written is the same on
        // every pass.
        CadrePrincipal.coTab[0].nbConges = (nbCoMax - 1);
        i = i + 1;
      }
      else { // sinon on vide la ligne en cours, les congés qui suivent remontent d'1 ligne
        // Reached once, when k equals selection; i also equals selection then because every
        // earlier entry was kept, and if another entry follows, its copy overwrites this cleared
        // slot.
        CadrePrincipal.coTab[i].annee = false;
        CadrePrincipal.coTab[i].bleu = 0;
        CadrePrincipal.coTab[i].rouge = 0;
        CadrePrincipal.coTab[i].vert = 0;
        CadrePrincipal.coTab[i].couleur = Color.black;
        CadrePrincipal.coTab[i].dateDebut = null;
        CadrePrincipal.coTab[i].dateFin = null;
        CadrePrincipal.coTab[i].sAbreviation = "";
        CadrePrincipal.coTab[i].sDateDebut = "";
        CadrePrincipal.coTab[i].sDateFin = "";
        CadrePrincipal.coTab[i].sIntitule = "";
        CadrePrincipal.coTab[i].sLibelle = "";
        CadrePrincipal.coTab[i].sRGB = "";
      }
      l = l + 1;
    } // fin for
    CadrePrincipal.coTab[0].nbConges = (nbCoMax - 1);
    // coTab[0] is often a new object after the loop, so the saved settings have to be put back
    // here or they would be lost.
    CadrePrincipal.coTab[0].bAfficheCongesParDessusTaches = bAfficheCongesParDessusTaches;
    CadrePrincipal.coTab[0].iPositionSommetConges = iPositionSommetConges;
  }

  /**
   * Asks for confirmation and then removes the period from coTab before removing the table row, so
   * that when the table repaints after removeRow the renderer, which reads coTab by row, already
   * sees the shifted entries.
   */
  public void suppressionConges() {
    int reponse, ligne;
    ligne = jTableConges.getSelectedRow();
    // getSelectedRow returns -1 when no row is selected, which only shows a message and changes
    // nothing.
    if (ligne != -1) {
      reponse = JOptionPane.showConfirmDialog(null, "Etes-vous sûr(e) de vouloir supprimer la période sélectionnée n° " + String.valueOf(ligne + 1) + " ?",
                                              "Attention : suppression",
                                              JOptionPane.YES_NO_OPTION);
      if (reponse == JOptionPane.YES_OPTION) {
        suppressionConges(ligne);
        model.removeRow(ligne);
      }
      else {
        JOptionPane.showMessageDialog(null, "La suppression a été abandonnée...", "Attention !", JOptionPane.INFORMATION_MESSAGE);
      }
    }
    else {
      JOptionPane.showMessageDialog(null, "Vous devez sélectionner la période à supprimer !", "Attention !", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void jBtnSuppressionConges_mouseClicked(MouseEvent e) {}

  /**
   * Opens the modal DialogueDate and returns the text it left in the static
   * CadrePrincipal.dialDate; the field is cleared first, so a dialog closed without a choice gives
   * an empty string.
   */
  public String inputDate(String texte1, String texte2, String valeurInitiale) {
    String dateSaisie = "";
    CadrePrincipal.dialDate = "";
    DialogueDate dlgfi = new DialogueDate();
    // The dialog takes two thirds of this frame's width and one third of its height, and is
    // centred on the screen; for example an 800 x 600 frame on a 1920 x 1080 screen gives a 533 x
    // 200 dialog placed at 693, 440.
    dlgfi.setSize((int) ((this.getSize().getWidth() * 2.0) / 3.0),
                  (int) ((this.getSize().getHeight() * 1.0) / 3.0));
    Dimension dlgSizefi = dlgfi.getSize();
    Dimension dimfi = Toolkit.getDefaultToolkit().getScreenSize();
    dlgfi.setLocation((int) ( ( (dimfi.getWidth() - dlgSizefi.width) / 2.0)), (int) (dimfi.getHeight() - dlgSizefi.height) / 2);
    dlgfi.jLabel1.setText(texte1);
    dlgfi.jLabel2.setText(texte2);
    dlgfi.jTextField1.setText(valeurInitiale);
    dlgfi.setModal(true);
    // setVisible blocks here until the modal dialog closes, which is why dialDate can be read on
    // the next line.
    dlgfi.setVisible(true);
    dateSaisie = CadrePrincipal.dialDate;
    return dateSaisie;
  }

  /**
   * Handles clicks by the clicked column. Columns 4 and 5 open a colour chooser, columns 1 and 2
   * edit the start or end date, and columns 3 and 6 copy the checkbox value into the entry. The
   * row and column are those of the clicked cell.
   */
  public void jTableConges_mouseClicked(MouseEvent e) {
    int bouttonClique = e.getButton();
    int ligne = jTableConges.rowAtPoint(e.getPoint());
    // columnAtPoint returns -1 outside any column, and -1 matches none of the branches below.
    int colonne = jTableConges.columnAtPoint(e.getPoint());

    // Columns 4 and 5 both edit the colour: column 4 shows the red-green-blue text and column 5 a
    // swatch that the renderer paints from coTab.
    if (colonne > 3 && colonne < 6) {
      JLabel label = new JLabel("Hello, World", JLabel.CENTER);
      label.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 48));
      label.setSize(label.getPreferredSize());
      JColorChooser colorChooser = new JColorChooser(Color.red);
      colorChooser.setPreviewPanel(label);
      // If the chooser is cancelled it returns null, and the period keeps its colour.
      newColor = JColorChooser.showDialog(this,
                                          "Choix de la couleur du Planning", CadrePrincipal.coTab[ligne].couleur);
      if (newColor == null){ return;}

      CadrePrincipal.coTab[ligne].rouge = newColor.getRed();
      CadrePrincipal.coTab[ligne].vert = newColor.getGreen();
      CadrePrincipal.coTab[ligne].bleu = newColor.getBlue();
      CadrePrincipal.coTab[ligne].couleur = newColor;
      // The text form is red-green-blue joined by dashes, for example Color(255, 128, 0) gives
      // 255-128-0.
      CadrePrincipal.coTab[ligne].sRGB = String.valueOf(newColor.getRed()) + "-" + String.valueOf(String.valueOf(newColor.getGreen()) + "-" + String.valueOf(newColor.getBlue()));
      jTableConges.setValueAt(new String(CadrePrincipal.coTab[ligne].sRGB), ligne, 4);
      // Column 5 gets a blank text; its colour comes from coTab[ligne].couleur when the renderer
      // paints it.
      jTableConges.setValueAt(new String(" "), ligne, 5);
    }

    if (colonne == 1 || colonne == 2) {
      // The current text of the clicked date is used only by the right-button prompt as its
      // starting value.
      String sDate = "";
      if (colonne == 1) {
        sDate = CadrePrincipal.coTab[ligne].sDateDebut;
      }
      if (colonne == 2) {
        sDate = CadrePrincipal.coTab[ligne].sDateFin;
      }
      // The right button (BUTTON3) opens a free-text prompt; any other button opens DialogueDate
      // through inputDate with an empty starting value.
      if (bouttonClique == MouseEvent.BUTTON3) {
        if (colonne == 1) {
          String sDateDebut = JOptionPane.showInputDialog(null, "Saisie de la date de début de congés au format jj/mm/aaaa :", sDate);
          // showInputDialog returns null when the prompt is cancelled, which leaves the period as
          // it is.
          if (sDateDebut != null) {
            // The typed text is stored even if it fails to parse, so the table shows what was
            // entered while dateDebut keeps its earlier value.
            CadrePrincipal.coTab[ligne].sDateDebut = sDateDebut;
            // When the text does not parse as a short French date, the user is told and the
            // period keeps its date.
            Date dateDebut = new Date();
            // A SHORT French format reads day, month and year, for example 14/07/2023 gives 14
            // July 2023; texts such as lundi throw ParseException. The format is lenient by
            // default, so 32/01/2023 rolls over to 1 February 2023.
            DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
            try {
              dateDebut = df.parse(sDateDebut);
            }
            catch (ParseException exception) {
              dateDebut = CadrePrincipal.coTab[ligne].dateDebut;
              JOptionPane.showMessageDialog(null, "Cette date n'est pas au format jj/mm/aaaa : la date du congé n'est pas modifiée.");
            }
            CadrePrincipal.coTab[ligne].dateDebut = dateDebut;
            jTableConges.setValueAt(new String(sDateDebut), ligne, colonne);
          }
        } // (colonne == 1 )
        if (colonne == 2) {
          String sDateFin = JOptionPane.showInputDialog(null, "Saisie de la date de fin de congés au format jj/mm/aaaa :", sDate);
          if (sDateFin != null) {
            // Same flow as the start date: the text is kept as typed and dateFin changes only when
            // the text parses.
            CadrePrincipal.coTab[ligne].sDateFin = sDateFin;
            Date dateFin = new Date();
            DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
            try {
              dateFin = df.parse(sDateFin);
            }
            catch (ParseException exception) {
              dateFin = CadrePrincipal.coTab[ligne].dateFin;
              JOptionPane.showMessageDialog(null, "Cette date n'est pas au format jj/mm/aaaa : la date du congé n'est pas modifiée.");
            }
            CadrePrincipal.coTab[ligne].dateFin = dateFin;
            jTableConges.setValueAt(new String(sDateFin), ligne, colonne);
          }
        }
      } // (bouttonClique ==3)
      else {
        if (colonne == 1) {
          String sDateDebut = inputDate("Saisissez ou sélectionnez", "la date de début de congés", "");
          // The dialog gives an empty text only when it is cancelled, which leaves the period as it is.
          if (sDateDebut.length() == 0) return;
          CadrePrincipal.coTab[ligne].sDateDebut = sDateDebut;
          Date dateDebut = new Date();
          DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
          try {
            dateDebut = df.parse(sDateDebut);
          }
          catch (ParseException exception) {}
          // The catch above is empty, so on a parse failure dateDebut keeps the current date and
          // time created before the try.
          CadrePrincipal.coTab[ligne].dateDebut = dateDebut;
          jTableConges.setValueAt(new String(sDateDebut), ligne, colonne);
        } // (autre bouton et colonne==1)
        if (colonne == 2) {
          String sDateFin = inputDate("Saisissez ou sélectionnez", "la date de fin de congés", "");
          if (sDateFin.length() == 0) return;
          CadrePrincipal.coTab[ligne].sDateFin = sDateFin;
          Date dateFin = new Date();
          DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
          try {
            dateFin = df.parse(sDateFin);
          }
          catch (ParseException exception) {}
          // As for the start date, a text that does not parse leaves dateFin at the current date
          // and time.
          CadrePrincipal.coTab[ligne].dateFin = dateFin;
          jTableConges.setValueAt(new String(sDateFin), ligne, colonne);
        }
      }
    }

    if (colonne == 3) {
      // The model can hold either a Boolean or the string true or false written by the renderer,
      // and toString gives the same text in both cases.
      String an = jTableConges.getModel().getValueAt(ligne, colonne).toString();
      boolean annee = false;
      if (an.compareTo("true") == 0) {
        annee = true;
      }

      CadrePrincipal.coTab[ligne].annee = annee;
      // Weekly periods are recognised by an end text that is a French weekday name, as written by
      // congesHebdomadaires; for them annee is set back to false even if the box was ticked.
      String sJour = CadrePrincipal.coTab[ligne].sDateFin;
      // quelque soit le jour sélectionnée, on met bien "périodique" à false, uniquement pour les
      // congés hebdomadaires
      if (sJour.compareTo("lundi") == 0 ||
          sJour.compareTo("mardi") == 0 ||
          sJour.compareTo("mercredi") == 0 ||
          sJour.compareTo("jeudi") == 0 ||
          sJour.compareTo("vendredi") == 0 ||
          sJour.compareTo("samedi") == 0 ||
          sJour.compareTo("dimanche") == 0) {
        CadrePrincipal.coTab[ligne].annee = false;
        JOptionPane.showMessageDialog(null, "Ce congé est déjà périodique !", "Attention !", JOptionPane.INFORMATION_MESSAGE);
      }
    }
    // pour l'option de décompte :
    if (colonne == 6) {
      // Same reading as column 3, but the flag goes into decompteConges; there is no weekday check
      // on this column.
      String an = jTableConges.getModel().getValueAt(ligne, colonne).toString();
      boolean annee = false;
      if (an.compareTo("true") == 0) {
        annee = true;
      }
      CadrePrincipal.coTab[ligne].decompteConges = annee;
    }
  }

  public void jMonthView1_mouseClicked(MouseEvent e) {}

  public void jDatePicker1_mouseClicked(MouseEvent e) {
  }

  /**
   * Clears the model, resets the seven headers and adds one row per coTab entry up to
   * coTab[0].nbConges; only the two Boolean cells carry values, because the renderer fills the
   * text columns from coTab.
   */
  public void initialisation() {
    int nbLignes;
    nbLignes = model.getRowCount();
    int i;
    // Rows are removed from the last one down, so removing a row never shifts the index of a row
    // still to remove.
    for (i = (nbLignes - 1); i > -1; i--) {
      model.removeRow(i);
    }
    // setDataVector makes the JTable rebuild its columns, which drops any renderer or editor set
    // on them, so those of Périodique and Décompte are set again just after.
    model.setDataVector(new Object[][] {}, new Object[] {"N°", "Date Début", "Date Fin", "Périodique", "Rouge-Vert-Bleu", "Couleur", "Décompte"});
    colModel.getColumn(0).setPreferredWidth(10); // le premier ressemble à un indice
    MultiRenderer rend1 = new MultiRenderer();
    jTableConges.getColumn("Périodique").setCellRenderer(rend1);
    MultiEditor editr2 = new MultiEditor();
    jTableConges.getColumn("Périodique").setCellEditor(editr2);
    MultiRenderer rend2 = new MultiRenderer();
    jTableConges.getColumn("Décompte").setCellRenderer(rend2);
    MultiEditor editr3 = new MultiEditor();
    jTableConges.getColumn("Décompte").setCellEditor(editr3);

    // coTab must hold at least nbConges entries; with a count of 0 the table is left empty.
    for (i = 0; i < CadrePrincipal.coTab[0].nbConges; i++) {
      model.addRow(new Object[] {
          "", "", "", new Boolean(CadrePrincipal.coTab[i].annee), "", " ", new Boolean(CadrePrincipal.coTab[i].decompteConges)});
    }
 }

  /**
   * Runs on every activation, not just the first, so the year list is rebuilt and its selection
   * goes back to its first item, and the checkbox and slider are reloaded from coTab[0] each time
   * the frame regains focus.
   */
  public void this_windowActivated(WindowEvent e) {
    CadrePrincipal.fenetreDesactivee = true;
    DefaultComboBoxModel listModel = new DefaultComboBoxModel();
    // Item order must match the cases of ajoutJoursFeries: index 0 is 2014 and index 10 is 2024,
    // and the first item added becomes the selected one.
    listModel.addElement("2014");
    listModel.addElement("2015");
    listModel.addElement("2016");
    listModel.addElement("2017");
    listModel.addElement("2018");
    listModel.addElement("2019");
    listModel.addElement("2020");
    listModel.addElement("2021");
    listModel.addElement("2022");
    listModel.addElement("2023");
    listModel.addElement("2024");
    jComboBoxJoursFeriesAnnee.setModel(listModel);
    jCheckBoxAfficheCongesParDessusTaches.setSelected(CadrePrincipal.coTab[0].bAfficheCongesParDessusTaches);
    jSliderPositionSommetConges.setValue(CadrePrincipal.coTab[0].iPositionSommetConges);
  }

  /**
   * Appends one empty row and one coTab entry. The new entry takes the colour of the last period,
   * or light grey when the list is empty, and its start and end texts are empty until set through
   * the date columns.
   */
  public void ajoutConges() {
    model.addRow(new Object[] {
                 "", "", "", new Boolean(false), "0-0-0", "", new Boolean(false)});
    // il faut rentrer une ligne ds coTab
    classConges co = new classConges();
    int nbConges;
    nbConges = CadrePrincipal.coTab[0].nbConges;
    if (nbConges > 0) {
      co.couleur = CadrePrincipal.coTab[nbConges - 1].couleur;
      co.sRGB = CadrePrincipal.coTab[nbConges - 1].sRGB;
    }
    else {
      co.couleur = Color.lightGray;
      co.sRGB = "211-211-211";
    }
    co.sDateDebut = "";
    co.sDateFin = "";

    // The old count is the index of the new entry, so with 2 periods the new one goes into
    // coTab[2] and the count becomes 3; coTab needs a free slot at that index or the store throws.
    CadrePrincipal.coTab[CadrePrincipal.coTab[0].nbConges] = co;
    CadrePrincipal.coTab[0].nbConges++;
    jTableConges.getModel().setValueAt(new Boolean(CadrePrincipal.coTab[0].annee), 0, 3);
    jTableConges.getModel().setValueAt(new Boolean(CadrePrincipal.coTab[0].decompteConges), 0, 6);
  }

  public void jBtnAjoutConges_mouseClicked(MouseEvent e) {
  }

  /**
   * Works like ajoutConges, but it writes the weekday name as both start and end text, marks the
   * day as counted, uses black as the colour for an empty list, and finishes by rebuilding the
   * table from coTab.
   */
  public void congesHebdomadaires(int jour) {
    model.addRow(new Object[] {
                 "", "", "", new Boolean(false), "0-0-0", "", new Boolean(false)});
    // il faut rentrer une ligne ds coTab
    classConges co = new classConges();
    int nbConges;
    nbConges = CadrePrincipal.coTab[0].nbConges;
    if (nbConges > 0) {
      co.couleur = CadrePrincipal.coTab[nbConges - 1].couleur;
      co.sRGB = CadrePrincipal.coTab[nbConges - 1].sRGB;
    }
    else {
      co.couleur = Color.black;
      co.sRGB = "0-0-0";
    }
    co.sDateDebut = "";
    co.sDateFin = "";
    // A jour outside 1 to 7 matches no case and leaves both texts empty; for example jour 3 gives
    // mercredi for both.
    switch (jour) {
      case 1:
        // Lundi
        co.sDateDebut = "lundi";
        co.sDateFin = "lundi";
        break;
      case 2:
        co.sDateDebut = "mardi";
        co.sDateFin = "mardi";
        break;
      case 3:
        co.sDateDebut = "mercredi";
        co.sDateFin = "mercredi";
        break;
      case 4:
        co.sDateDebut = "jeudi";
        co.sDateFin = "jeudi";
        break;
      case 5:
        co.sDateDebut = "vendredi";
        co.sDateFin = "vendredi";
        break;
      case 6:
        co.sDateDebut = "samedi";
        co.sDateFin = "samedi";
        break;
      case 7:
        co.sDateDebut = "dimanche";
        co.sDateFin = "dimanche";
        break;
    } // switch

    co.decompteConges = true; // par défaut, les jours de congés hebdo sont décomptés

    jTableConges.getModel().setValueAt(co.sDateDebut,0,1);
    jTableConges.getModel().setValueAt(co.sDateFin,0,2);

    // As in ajoutConges, the old count is the index of the new slot, and the count is raised once
    // the entry is stored.
    CadrePrincipal.coTab[CadrePrincipal.coTab[0].nbConges] = co;
    CadrePrincipal.coTab[0].nbConges++;
    jTableConges.getModel().setValueAt(new Boolean(CadrePrincipal.coTab[0].annee), 0, 3);
    jTableConges.getModel().setValueAt(new Boolean(co.decompteConges), 0, 6);
    // Rebuilding from coTab leaves the table with exactly nbConges rows, showing the new weekly
    // period.
    initialisation();
  }

  public void jBtnLundi_mouseClicked(MouseEvent e) {

  }

  public void jBtnMardi_mouseClicked(MouseEvent e) {

  }

  public void jBtnMercredi_mouseClicked(MouseEvent e) {

  }

  public void jBtnJeudi_mouseClicked(MouseEvent e) {

  }

  public void jBtnVendredi_mouseClicked(MouseEvent e) {

  }

  public void jBtnSamedi_mouseClicked(MouseEvent e) {

  }

  public void jBtnDimanche_mouseClicked(MouseEvent e) {

  }

  /**
   * Keeps the bottom widgets a fixed distance above the lower edge and stretches only the table's
   * height; for a frame 600 high the buttons and combo go to y 540, the checkbox to 533, the label
   * and slider to 550, and the scroll pane becomes 500 high.
   */
  public void this_componentResized(ComponentEvent e) {
    double hauteur = this.getSize().getHeight(); // la hauteur le bord supérieur de la fenêtre est de 25
    double largeur = this.getSize().getWidth();
    // Each widget keeps its own x, and only its y follows the frame height.
    double x = jBtnValider.getLocation().getX();
    double y = jBtnValider.getLocation().getY();
    y = hauteur - 60;
    jBtnValider.setLocation( (int) x, (int) y);
    x = jButtonAjoutJoursFeries.getLocation().getX();
    jButtonAjoutJoursFeries.setLocation( (int) x, (int) y);
    x = jComboBoxJoursFeriesAnnee.getLocation().getX();
    jComboBoxJoursFeriesAnnee.setLocation( (int) x, (int) y);
    x = jCheckBoxAfficheCongesParDessusTaches.getLocation().getX();
    jCheckBoxAfficheCongesParDessusTaches.setLocation( (int) x, (int) y - 7);
    x = jLabelPositionSommetsConges.getLocation().getX();
    jLabelPositionSommetsConges.setLocation( (int) x, (int) y + 10);
    x = jSliderPositionSommetConges.getLocation().getX();
    jSliderPositionSommetConges.setLocation( (int) x, (int) y + 10);

    double l = jScrollPaneConges.getWidth();
    double h = jScrollPaneConges.getHeight();
    h = hauteur - 100;
    // The width stays as set in jbInit, so widening the frame does not widen the table.
    jScrollPaneConges.setSize( (int) l, (int) h);
    // The new frame size is kept in paramsFenetreConges alongside the position recorded by
    // valider.
    CadrePrincipal.paramsFenetreConges.largeurFenetre = (int) largeur;
    CadrePrincipal.paramsFenetreConges.hauteurFenetre = (int) hauteur;
  }

  /**
   * Adds a one-day period whose start and end are both sJourConge, unless a period with both texts
   * equal to it already exists, so adding the same year twice adds nothing new.
   */
  public void ajouteJourConge(String sJourConge){
    int iNoTache;
    int iNbCongesExistants = 0;
    iNbCongesExistants = CadrePrincipal.coTab[0].nbConges;
    boolean bCongeExisteDeja = false;
    // The duplicate check compares texts exactly, so a period that only starts or only ends on
    // that day does not block the new one.
    for (iNoTache = 0; iNoTache < iNbCongesExistants; iNoTache++) {
      boolean bDateDebutExiste = false;
      boolean bDateFinExiste = false;

      if (CadrePrincipal.coTab[iNoTache].sDateDebut.compareTo(sJourConge) == 0){
        bDateDebutExiste = true;
      }
      if (CadrePrincipal.coTab[iNoTache].sDateFin.compareTo(sJourConge) == 0 ) {
        bDateFinExiste = true;
      }
      if ( bDateDebutExiste && bDateFinExiste ){
        bCongeExisteDeja = true;
      }
    }

    if (bCongeExisteDeja == false){ // on ne l'ajoute que s'il n'existe pas déjà
      // Here the table row is added before coTab grows, so under the invariant that the model has
      // nbConges rows, the new row has index nbConges, which the writes below use.
      model.addRow(new Object[] {
                 "", sJourConge, sJourConge, new Boolean(false), "0-0-0", "", new Boolean( true)});
      // il faut rentrer une ligne ds coTab
      classConges co = new classConges();
      int nbConges;
      nbConges = CadrePrincipal.coTab[0].nbConges;

      if (nbConges > 0) {
        co.couleur = CadrePrincipal.coTab[nbConges - 1].couleur;
        co.sRGB = CadrePrincipal.coTab[nbConges - 1].sRGB;
      }
      else {
        co.couleur = Color.black;
        co.sRGB = "0-0-0";
      }
      co.sDateDebut = sJourConge;
      co.sDateFin = sJourConge;

      // on essaie d'enregistrer les dates au format date approprié :
      Date dateDebut = new Date();
      DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
      try {
        dateDebut = df.parse(co.sDateDebut);
      }
      catch (ParseException exception) {}
      co.dateDebut = dateDebut;
      Date dateFin = new Date();
      df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
      try {
        dateFin = df.parse(co.sDateFin);
      }
      catch (ParseException exception) {}
      co.dateFin = dateFin;

      // Both the table row and the entry mark the day as counted in the leave tally.
      co.decompteConges = true; // par défaut, les jours fériés sont décomptés
      CadrePrincipal.coTab[CadrePrincipal.coTab[0].nbConges] = co;
      jTableConges.getModel().setValueAt(new Boolean(CadrePrincipal.coTab[0].annee), CadrePrincipal.coTab[0].nbConges, 3);
      jTableConges.getModel().setValueAt(new Boolean(CadrePrincipal.coTab[0].decompteConges), CadrePrincipal.coTab[0].nbConges, 6);
      // The count is raised last, because the row writes above use the old count as the index of
      // the new row.
      CadrePrincipal.coTab[0].nbConges++;
    }
  } // ajouteJourConge

  /**
   * la liste des jours fériés, année par année, à compléter régulièrement
   */
  public void ajoutJoursFeries() {
    // getSelectedIndex returns -1 when nothing is selected, and an index with no matching case
    // adds nothing; in both cases the table is still rebuilt.
    int selection = jComboBoxJoursFeriesAnnee.getSelectedIndex();
    if (selection != -1) {
      switch (selection) {
        // Each case passes eleven day texts in dd/mm/yyyy form to ajouteJourConge; adding a year
        // needs a new combo item in this_windowActivated and a case here with the same index.
        case 0:
          // 2014
          ajouteJourConge("01/01/2014");
          ajouteJourConge("21/04/2014");
          ajouteJourConge("01/05/2014");
          ajouteJourConge("08/05/2014");
          ajouteJourConge("29/05/2014");
          ajouteJourConge("09/06/2014");
          ajouteJourConge("14/07/2014");
          ajouteJourConge("15/08/2014");
          ajouteJourConge("01/11/2014");
          ajouteJourConge("11/11/2014");
          ajouteJourConge("25/12/2014");
         break;
        case 1:
          //2015
          ajouteJourConge("01/01/2015");
          ajouteJourConge("06/04/2015");
          ajouteJourConge("01/05/2015");
          ajouteJourConge("08/05/2015");
          ajouteJourConge("14/05/2015");
          ajouteJourConge("25/05/2015");
          ajouteJourConge("14/07/2015");
          ajouteJourConge("15/08/2015");
          ajouteJourConge("01/11/2015");
          ajouteJourConge("11/11/2015");
          ajouteJourConge("25/12/2015");
          break;
        case 2:
          //2016
          ajouteJourConge("01/01/2016");
          ajouteJourConge("28/03/2016");
          ajouteJourConge("01/05/2016");
          ajouteJourConge("08/05/2016");
          ajouteJourConge("05/05/2016");
          ajouteJourConge("16/05/2016");
          ajouteJourConge("14/07/2016");
          ajouteJourConge("15/08/2016");
          ajouteJourConge("01/11/2016");
          ajouteJourConge("11/11/2016");
          ajouteJourConge("25/12/2016");
          break;
        case 3:
          //2017
          ajouteJourConge("01/01/2017");
          ajouteJourConge("17/04/2017");
          ajouteJourConge("01/05/2017");
          ajouteJourConge("08/05/2017");
          ajouteJourConge("25/05/2017");
          ajouteJourConge("05/06/2017");
          ajouteJourConge("14/07/2017");
          ajouteJourConge("15/08/2017");
          ajouteJourConge("01/11/2017");
          ajouteJourConge("11/11/2017");
          ajouteJourConge("25/12/2017");
          break;
        case 4:
          //2018
          ajouteJourConge("01/01/2018");
          ajouteJourConge("02/04/2018");
          ajouteJourConge("01/05/2018");
          ajouteJourConge("08/05/2018");
          ajouteJourConge("10/05/2018");
          ajouteJourConge("21/05/2018");
          ajouteJourConge("14/07/2018");
          ajouteJourConge("15/08/2018");
          ajouteJourConge("01/11/2018");
          ajouteJourConge("11/11/2018");
          ajouteJourConge("25/12/2018");
          break;
        case 5:
          //2019
          ajouteJourConge("01/01/2019");
          ajouteJourConge("22/04/2019");
          ajouteJourConge("01/05/2019");
          ajouteJourConge("08/05/2019");
          ajouteJourConge("30/05/2019");
          ajouteJourConge("10/06/2019");
          ajouteJourConge("14/07/2019");
          ajouteJourConge("15/08/2019");
          ajouteJourConge("01/11/2019");
          ajouteJourConge("11/11/2019");
          ajouteJourConge("25/12/2019");
          break;
        case 6:
          //2020
          ajouteJourConge("01/01/2020");
          ajouteJourConge("13/04/2020");
          ajouteJourConge("01/05/2020");
          ajouteJourConge("08/05/2020");
          ajouteJourConge("21/05/2020");
          ajouteJourConge("01/06/2020");
          ajouteJourConge("14/07/2020");
          ajouteJourConge("15/08/2020");
          ajouteJourConge("01/11/2020");
          ajouteJourConge("11/11/2020");
          ajouteJourConge("25/12/2020");
          break;
        case 7:
          //2021
          ajouteJourConge("01/01/2021");
          ajouteJourConge("05/04/2021");
          ajouteJourConge("01/05/2021");
          ajouteJourConge("08/05/2021");
          ajouteJourConge("13/05/2021");
          ajouteJourConge("24/05/2021");
          ajouteJourConge("14/07/2021");
          ajouteJourConge("15/08/2021");
          ajouteJourConge("01/11/2021");
          ajouteJourConge("11/11/2021");
          ajouteJourConge("25/12/2021");
          break;
        case 8:
          //2022
          ajouteJourConge("01/01/2022");
          ajouteJourConge("18/04/2022");
          ajouteJourConge("01/05/2022");
          ajouteJourConge("08/05/2022");
          ajouteJourConge("26/05/2022");
          ajouteJourConge("06/06/2022");
          ajouteJourConge("14/07/2022");
          ajouteJourConge("15/08/2022");
          ajouteJourConge("01/11/2022");
          ajouteJourConge("11/11/2022");
          ajouteJourConge("25/12/2022");
          break;
        case 9:
          //2023
          ajouteJourConge("01/01/2023");
          ajouteJourConge("10/04/2023");
          ajouteJourConge("01/05/2023");
          ajouteJourConge("08/05/2023");
          ajouteJourConge("18/05/2023");
          ajouteJourConge("29/05/2023");
          ajouteJourConge("14/07/2023");
          ajouteJourConge("15/08/2023");
          ajouteJourConge("01/11/2023");
          ajouteJourConge("11/11/2023");
          ajouteJourConge("25/12/2023");
          break;
        case 10:
          //2024
          ajouteJourConge("01/01/2024");
          ajouteJourConge("01/04/2024");
          ajouteJourConge("01/05/2024");
          ajouteJourConge("08/05/2024");
          ajouteJourConge("09/05/2024");
          ajouteJourConge("20/05/2024");
          ajouteJourConge("14/07/2024");
          ajouteJourConge("15/08/2024");
          ajouteJourConge("01/11/2024");
          ajouteJourConge("11/11/2024");
          ajouteJourConge("25/12/2024");
          break;
        
      } // switch
    } // selection != -1
  // The table is rebuilt from coTab even when nothing was added, so its rows always match the
  // array after this action.
  initialisation();
  } // ajoutJoursFeries

  public void jButtonAjoutJoursFeries_mouseClicked(MouseEvent e) {

  }

  /**
   * fait varier la position du sommet des congés par rapport à la position des tâches
   */
  public void positionSommetConges(){
    // The slider value, between -10 and 10, goes into coTab[0] and the main planning panel is
    // repainted at once, so the effect is visible before Valider is pressed.
    CadrePrincipal.coTab[0].iPositionSommetConges = jSliderPositionSommetConges.getValue();
    CadrePrincipal.jPanelPlanning.repaint();
  } // positionSommetConges

  public void jButtonAjoutJoursFeries_actionPerformed(ActionEvent e) {
    // The slider value is stored before the holidays are added, so both end up in coTab[0] and
    // coTab respectively without waiting for Valider.
    positionSommetConges();
    ajoutJoursFeries();
  }

  public void jCheckBoxAfficheCongesParDessusTaches_mouseClicked(MouseEvent e) {
    // A click on the checkbox repaints with the current slider value, but the checkbox state
    // itself reaches coTab[0] only in valider.
    positionSommetConges();
  }

  /**
   * mouseMoved fires while the pointer moves without a button pressed; dragging sends mouseDragged
   * instead, which this frame does not handle, so the value reached by a drag is stored on mouse
   * release.
   */
  public void jSliderPositionSommetConges_mouseMoved(MouseEvent e) {
    positionSommetConges();
  }

  public void jSliderPositionSommetConges_mouseReleased(MouseEvent e) {
    // Release stores the final position after a drag or a click on the slider track.
    positionSommetConges();
  }

  public void jSliderPositionSommetConges_keyPressed(KeyEvent e) {
    // All three key events store the value, so whichever of them runs after the slider has handled
    // the key records its final position.
    positionSommetConges();
  }

  public void jSliderPositionSommetConges_keyReleased(KeyEvent e) {
    positionSommetConges();
  }

  public void jSliderPositionSommetConges_keyTyped(KeyEvent e) {
    positionSommetConges();
  }

  // classe Renderer pour colorer l'intérieur et le contour d'une cellule
  public class AttributiveCellRenderer extends JLabel implements TableCellRenderer {
    public AttributiveCellRenderer() {
      setOpaque(true);
    }

    /**
     * A single label is reused and returned for every cell, and each call resets its colours and
     * text; the renderer object itself is only made transparent.
     */
    JLabel l = new JLabel();

    public Component getTableCellRendererComponent(final JTable table,
                                                   Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      setOpaque(false);
      l.setOpaque(true); //attention pour avoir vraiment la couleur réellement en fond, sinon rien ne s'affiche tout blanc !
      l.setBackground(Color.white);
      // The foreground takes the period colour for columns past 5 and is black everywhere else.
      if (column > 5) {
        l.setForeground( (CadrePrincipal.coTab[row]).couleur);
      }
      else {
        l.setForeground(Color.black);
      }

      switch (column) {
        case 0:
          // Rows are numbered from 1, so row 0 shows 1.
          l.setText(String.valueOf(row + 1));
          break;
        case 1:
          l.setText(String.valueOf( (CadrePrincipal.coTab[row]).sDateDebut));
          break;
        case 2:
          l.setText(String.valueOf( (CadrePrincipal.coTab[row]).sDateFin));
          break;
        case 3:
          String an="";
          if (CadrePrincipal.coTab[row].annee==true) {
            an="true";
          }
          if (CadrePrincipal.coTab[row].annee==false) {
            an="false";
          }
          // The flag is written back into the model as the string true or false, which is why the
          // click handler reads column 3 through toString.
          jTableConges.getModel().setValueAt(an, row, column);
        case 4:
          l.setText( (CadrePrincipal.coTab[row]).sRGB);
          break;
        case 5:
          l.setText(String.valueOf(""));
          // The swatch column shows no text and takes its background from the period colour.
          l.setBackground( (CadrePrincipal.coTab[row]).couleur);
          break;
      } // switch
      // The selected row gets a light grey background, except the swatch column, so the period
      // colour stays visible when the row is selected.
      int iNoLigneSelectionee = jTableConges.getSelectedRow();
      if (row == iNoLigneSelectionee && column !=5) {
        l.setBackground( Color.lightGray);
      }
      return l;
    }
  } // AttributiveCellRenderer

}

/**
 * Each adapter class keeps the frame it was built with and forwards its listener callbacks to a
 * handler method on that frame; no adapter holds any other state.
 */
class CadreConges_jBtnValider_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnValider_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnValider_mouseClicked(e);
  }
}

/**
 * Forwards a click to jBtnAnnuler_mouseClicked, which disposes the frame without setting the
 * modification flags.
 */
class CadreConges_jBtnAnnuler_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnAnnuler_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnAnnuler_mouseClicked(e);
  }
}

class CadreConges_jBtnAjoutConges_actionAdapter implements java.awt.event.ActionListener {
  CadreConges adaptee;

  CadreConges_jBtnAjoutConges_actionAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnAjoutConges_actionPerformed(e);
  }
}

/**
 * This adapter carries every table click to jTableConges_mouseClicked, which chooses its action
 * from the column clicked.
 */
class CadreConges_jTableConges_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jTableConges_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTableConges_mouseClicked(e);
  }
}

class CadreConges_jBtnSuppressionConges_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnSuppressionConges_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnSuppressionConges_mouseClicked(e);
  }
}

/**
 * Only windowActivated is forwarded, so the reload in this_windowActivated happens each time the
 * frame gains focus.
 */
class CadreConges_this_windowAdapter extends java.awt.event.WindowAdapter {
  CadreConges adaptee;

  CadreConges_this_windowAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}

class CadreConges_jBtnAjoutConges_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnAjoutConges_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnAjoutConges_mouseClicked(e);
  }
}

class CadreConges_jBtnDimanche_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnDimanche_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnDimanche_mouseClicked(e);
  }
}

class CadreConges_jBtnSamedi_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnSamedi_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnSamedi_mouseClicked(e);
  }
}

class CadreConges_jBtnVendredi_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnVendredi_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnVendredi_mouseClicked(e);
  }
}

class CadreConges_jBtnJeudi_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnJeudi_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnJeudi_mouseClicked(e);
  }
}

class CadreConges_jBtnMercredi_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnMercredi_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnMercredi_mouseClicked(e);
  }
}

class CadreConges_jBtnMardi_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnMardi_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnMardi_mouseClicked(e);
  }
}

class CadreConges_jBtnLundi_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jBtnLundi_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnLundi_mouseClicked(e);
  }
}

/**
 * Only componentResized is forwarded; moving the window is not handled here, and its position is
 * read in valider instead.
 */
class CadreConges_this_componentAdapter extends java.awt.event.ComponentAdapter {
	  CadreConges adaptee;

	  CadreConges_this_componentAdapter(CadreConges adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void componentResized(ComponentEvent e) {
	    adaptee.this_componentResized(e);
	  }
	}

class CadreConges_jButtonAjoutJoursFeries_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jButtonAjoutJoursFeries_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jButtonAjoutJoursFeries_mouseClicked(e);
  }
}

class CadreConges_jButtonAjoutJoursFeries_actionAdapter implements java.awt.event.ActionListener {
  CadreConges adaptee;

  CadreConges_jButtonAjoutJoursFeries_actionAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAjoutJoursFeries_actionPerformed(e);
  }
}

class CadreConges_jCheckBoxAfficheCongesParDessusTaches_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jCheckBoxAfficheCongesParDessusTaches_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jCheckBoxAfficheCongesParDessusTaches_mouseClicked(e);
  }
}

/**
 * Only mouseMoved is forwarded; mouseDragged keeps the empty default of MouseMotionAdapter.
 */
class CadreConges_jSliderPositionSommetConges_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
  CadreConges adaptee;

  CadreConges_jSliderPositionSommetConges_mouseMotionAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent e) {
    adaptee.jSliderPositionSommetConges_mouseMoved(e);
  }
}

/**
 * All three key callbacks are forwarded, and each one ends in positionSommetConges.
 */
class CadreConges_jSliderPositionSommetConges_keyAdapter extends java.awt.event.KeyAdapter {
  CadreConges adaptee;

  CadreConges_jSliderPositionSommetConges_keyAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jSliderPositionSommetConges_keyReleased(e);
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jSliderPositionSommetConges_keyTyped(e);
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jSliderPositionSommetConges_keyPressed(e);
  }
}

/**
 * Only mouseReleased is forwarded, which stores the slider value once a drag or click ends.
 */
class CadreConges_jSliderPositionSommetConges_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreConges adaptee;

  CadreConges_jSliderPositionSommetConges_mouseAdapter(CadreConges adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jSliderPositionSommetConges_mouseReleased(e);
  }
}
