/*
 * Shows and edits two task lists kept in static arrays of CadrePrincipal: a general list (taTabG)
 * and the list of the current file (taTab). Each list appears in its own JList as "code
 * abbreviation name" lines. In both arrays the live task count sits in the nbTa field of element
 * 0, so every add, delete, move, load and redraw reads that count first, and any entry that lands
 * at index 0 must carry it. Buttons and menu items copy tasks between the lists, delete, reorder,
 * renumber and sort them, then rebuild the affected JList from the array. Lists are saved and
 * loaded whole through Java serialization, with loading restricted by fluxTaches, and a CSV import
 * refills both lists at once. Small adapter classes forward Swing events to the frame's handler
 * methods, and fonts follow the window width on every resize.
 */
package fenmeren;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
 * Frame whose widgets are instance fields created with the object, except the two task JLists,
 * which are static; every handler reads and writes the shared CadrePrincipal arrays rather than
 * any data of its own.
 */
public class CadreTaches extends JFrame {

  private static final long serialVersionUID = 1644993560804639051L;
  /**
   * One chooser serves all file menu items, so each handler installs its own filter and start
   * directory before showing it; otherwise the chooser would keep whatever the previous handler
   * set.
   */
  JFileChooser jFileChooser1 = new JFileChooser();

  /**
   * Builds the frame: registers the resize listener, then lets jbInit create menus, layout and
   * listeners.
   */
  public CadreTaches() {
    // Registered before jbInit so that every resize, from the first one on, goes through
    // redimensionnement and rescales all fonts.
    this.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent arg0) {
        redimensionnement();
      }

    });
    // An exception from jbInit is only printed; the constructor still returns a frame, possibly
    // with some widgets or listeners left unset.
    try {
      jbInit();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Sets menu texts and listeners, lays out labels, lists and buttons on a GridBagLayout, builds
   * the menu bar and sets the window icon.
   */
  private void jbInit() throws Exception {
    // Routes window activation to this_windowActivated.
    this.addWindowListener(new CadreTaches_this_windowAdapter(this));
    this.setJMenuBar(jMenuBar1);
    jMenuFichierTaches.setText("Fichier tâches");
    jMenuItemouvrirFichierTaches.setText(
        "Ouvrir une liste générale des tâches");
    // Menu items use named adapter classes declared after this class; each one only calls the
    // matching handler method on this frame.
    jMenuItemouvrirFichierTaches.addActionListener(new
        CadreTaches_jMenuItemouvrirFichierTaches_actionAdapter(this));
    jMenuItemEnregistrerFichierTaches.setText(
        "Enregistrer votre liste générale des tâches");
    jMenuItemEnregistrerFichierTaches.addActionListener(new
        CadreTaches_jMenuItemEnregistrerFichierTaches_actionAdapter(this));
    jMenuAide.setText("Aide");
    jMenuItemCm2i.setText("Exemplia à votre service");
    jMenuItemCm2i.addActionListener(new CadreTaches_jMenuItemCm2i_actionAdapter(this));
    // The mouse adapter reaches jMenuItemCm2i_mouseClicked, whose body is empty; the help message
    // comes from the ActionListener registered just above.
    jMenuItemCm2i.addMouseListener(new CadreTaches_jMenuItemCm2i_mouseAdapter(this));

    jMenuItemOuvrirlisteTachesFEC.setText(
        "Ouvrir une liste des tâches du fichier en cours");
    jMenuItemOuvrirlisteTachesFEC.addActionListener(new
        CadreTaches_jMenuItemOuvrirlisteTachesFEC_actionAdapter(this));
    jMenuItemEnregistrerListeTachesFEC.setText(
        "Enregistrer la liste des tâches du fichier en cours");
    jMenuItemEnregistrerListeTachesFEC.addActionListener(new
        CadreTaches_jMenuItemEnregistrerListeTachesFEC_actionAdapter(this));

    jMenuReinitialisation.setText("Réinitialisation");
    jMenuItemReinitialisationTaches.setText("Réinitialisation des tâches");
    jMenuItemReinitialisationTaches.addActionListener(new
        CadreTaches_jMenuItemReinitialisationTaches_actionAdapter(this));

    jMenuItemFermer.setText("Fermer");
    jMenuItemFermer.addActionListener(new
        CadreTaches_jMenuItemFermer_actionAdapter(this));

    jMenuItemImporterTaches.setText(
        "Importer un fichier de tâches au format .csv");
    jMenuItemImporterTaches.addActionListener(new
        CadreTaches_jMenuItemImporterTaches_actionAdapter(this));

    // Eleven columns and twelve rows: the arrays give minimum sizes in pixels, and the last entry
    // of each weight array is for the extra trailing column or row.
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    gridBagLayout1.columnWidths = new int[] {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 0};
    gridBagLayout1.rowHeights = new int[] {15, 53, 17, 167, 17, 66, 17, 17, 17, 0, 0, 0};
    // GridBagLayout takes, for each column or row, the larger of these layout weights and the
    // weights of the constraints below, so column 3 always gets a share of extra width.
    gridBagLayout1.columnWeights = new double[] {0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
        Double.MIN_VALUE};
    gridBagLayout1.rowWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
        Double.MIN_VALUE};
    this.getContentPane().setLayout(gridBagLayout1);
    // Double-clicks on the general list open the task dialog through
    // jListTachesGenerales_mouseClicked.
    jListTachesGenerales.addMouseListener(new
        CadreTaches_jListTachesGenerales_mouseAdapter(this));
    jLblListeTachesGenerales.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 11));
    jLblListeTachesGenerales.setText("Liste générale des tâches ");
    // Constraint arguments run gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
    // fill, insets, ipadx, ipady; this label sits at column 1, row 1 and spans two columns.
    this.getContentPane().add(jLblListeTachesGenerales,
                              new GridBagConstraints(1, 1, 2, 1, 0.0, 0.05,
                                                     GridBagConstraints.CENTER,
                                                     GridBagConstraints.
                                                     HORIZONTAL,
                                                     new Insets(0, 0, 5, 5), 0, 0));
    // Buttons with anonymous ActionListeners do their work there; the mouse adapters added next to
    // them reach handlers with empty bodies.
    jBtnPlus.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonPlus();
      }

    });
    jBtnPlus.addMouseListener(new CadreTaches_jBtnPlus_mouseAdapter(this));
    jBtnPlus.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 11));
    // The "+" button for the general list sits in column 3, right of the label, and "-" follows in
    // column 4.
    this.getContentPane().add(jBtnPlus, new GridBagConstraints(3, 1, 1, 1, 0.0,
        0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 5, 5), 0, 0));
    jBtnPlus.setText("+");
    jBtnMoinsGenerale.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonMoinsGenerale();
      }

    });
    jBtnMoinsGenerale.setFont(new java.awt.Font("", Font.PLAIN, 11));
    jBtnMoinsGenerale.setText("-");
    jBtnMoinsGenerale.addMouseListener(new
                                       CadreTaches_jBtnMoinsGenerale_mouseAdapter(this));
    this.getContentPane().add(jBtnMoinsGenerale, new GridBagConstraints(4, 1, 1, 1,
        0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 5, 5), 0, 0));
    jLblTachesFichier.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 11));
    jLblTachesFichier.setText("Liste des tâches du fichier en cours");
    // The header of the file list starts at column 6, the first column to the right of the
    // transfer buttons in column 5.
    this.getContentPane().add(jLblTachesFichier,
                              new GridBagConstraints(6, 1, 2, 1, 0.0, 0.0,
                                                     GridBagConstraints.CENTER,
                                                     GridBagConstraints.
                                                     HORIZONTAL,
                                                     new Insets(0, 0, 5, 5), 0, 0));
    jBtnMoins.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonMoins();
      }

    });
    jBtnMoins.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 11));
    jBtnMoins.setText("-");
    jBtnMoins.addMouseListener(new CadreTaches_jBtnMoins_mouseAdapter(this));
    // Unlike the other header buttons, the file list's "-" uses fill NONE and keeps its preferred
    // width.
    this.getContentPane().add(jBtnMoins, new GridBagConstraints(8, 1, 1, 1, 0.0,
        0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE,
        new Insets(0, 0, 5, 5), 0, 0));
    // The general list covers columns 1 to 4 and rows 2 to 6; weightx 0.45 matches the file list
    // so the two share extra width evenly, and only this one asks for extra height.
    this.getContentPane().add(jScrollPaneTachesGenerales,
                              new GridBagConstraints(1, 2, 4, 5, 0.45, 0.8
                                                     , GridBagConstraints.CENTER,
                                                     GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 5, 5), 0, 0));
    jScrollPaneTachesGenerales.setViewportView(jListTachesGenerales);
    jListTaches.addMouseListener(new CadreTaches_jListTaches_mouseAdapter(this));
    jBtnSelection.setFont(new java.awt.Font("", Font.PLAIN, 11));
    jBtnSelection.setText(">");
    jBtnSelection.addActionListener(new
                                    CadreTaches_jBtnSelection_actionAdapter(this));
    jBtnSelection.addMouseListener(new
                                   CadreTaches_jBtnSelection_mouseAdapter(this));
    // The four transfer buttons stack in column 5 between the lists: ">" anchored south in row 2,
    // ">>" north in row 3, "<" south in row 5 and "<<" north in row 6, so each pair gathers near
    // the middle of its rows.
    this.getContentPane().add(jBtnSelection,
                              new GridBagConstraints(5, 2, 1, 1, 0.1, 0.0
                                                     , GridBagConstraints.SOUTH,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(0, 0, 5, 5), 0, 0));
    // The file list covers columns 6 to 8 and rows 2 to 6, mirroring the general list on the other
    // side of the transfer column.
    this.getContentPane().add(jScrollPaneTaches,
                              new GridBagConstraints(6, 2, 3, 5, 0.45, 0.0
                                                     , GridBagConstraints.CENTER,
                                                     GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 5, 5), 0, 0));
    jScrollPaneTaches.setViewportView(jListTaches);
    jBtnMoinsTous.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonMoinsTous();
      }

    });
    jBtnMoinsTous.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 10));
    jBtnMoinsTous.setText("<<");
    jBtnMoinsTous.addMouseListener(new
                                   CadreTaches_jBtnMoinsTous_mouseAdapter(this));
    jBtnSelectionMoins.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonSelectionMoins();
      }

    });
    jBtnSelectionMoins.setFont(new java.awt.Font("", Font.PLAIN, 11));
    jBtnSelectionMoins.setText("<");
    jBtnSelectionMoins.addMouseListener(new
                                        CadreTaches_jBtnSelectionMoins_mouseAdapter(this));
    jBtnPlusTous.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonPlusTous();
      }

    });
    jBtnPlusTous.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 10));
    jBtnPlusTous.setText(">>");
    jBtnPlusTous.addMouseListener(new
                                  CadreTaches_jBtnPlusTous_mouseAdapter(this));
    // ">>" copies every general task into the file list through boutonPlusTous.
    this.getContentPane().add(jBtnPlusTous,
                              new GridBagConstraints(5, 3, 1, 1, 0.0, 0.0
                                                     , GridBagConstraints.NORTH,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(0, 0, 5, 5), 0, 0));
    // "<" moves the selected file task back to the general list through boutonSelectionMoins.
    this.getContentPane().add(jBtnSelectionMoins,
                              new GridBagConstraints(5, 5, 1, 1, 0.0, 0.0
                                                     , GridBagConstraints.SOUTH,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(0, 0, 5, 5), 0, 0));
    // "<<" moves every file task to the general list through boutonMoinsTous.
    this.getContentPane().add(jBtnMoinsTous,
                              new GridBagConstraints(5, 6, 1, 1, 0.0, 0.0
                                                     , GridBagConstraints.NORTH,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(0, 0, 5, 5), 0, 0));
    jBtnFermer.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 11));
    jBtnFermer.setText("Fermer");
    jBtnFermer.addActionListener(new
                                 CadreTaches_jBtnFermer_actionAdapter(this));
    jBtnFermer.addMouseListener(new CadreTaches_jBtnFermer_mouseAdapter(this));
    jBtnAZ.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonAZ();
      }

    });
    jBtnAZ.setFont(new java.awt.Font("", Font.PLAIN, 11));
    jBtnAZ.setText("A..Z");
    jBtnAZ.addMouseListener(new CadreTaches_jBtnAZ_mouseAdapter(this));
    jBtnHaut.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonHaut();
      }

    });
    jBtnHaut.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 11));
    jBtnHaut.setText("Haut");
    jBtnHaut.addMouseListener(new CadreTaches_jBtnHaut_mouseAdapter(this));
    jBtnBasG.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonBasG();
      }

    });
    jBtnBasG.setFont(new java.awt.Font("", Font.PLAIN, 11));
    jBtnBasG.setText("Bas");
    jBtnBasG.addMouseListener(new CadreTaches_jBtnBasG_mouseAdapter(this));
    jBtnNautoG.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonNautoG();
      }

    });
    jBtnNautoG.setFont(new java.awt.Font("", Font.PLAIN, 11));
    jBtnNautoG.setText("nAuto");
    jBtnNautoG.addMouseListener(new CadreTaches_jBtnNautoG_mouseAdapter(this));
    jBtnHautG.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonHautG();
      }

    });
    jBtnHautG.setFont(new java.awt.Font("", Font.PLAIN, 11));
    jBtnHautG.setText("Haut");
    jBtnHautG.addMouseListener(new CadreTaches_jBtnHautG_mouseAdapter(this));
    // Row 7 holds the reorder and renumber buttons: Haut, nAuto and Bas under the general list in
    // columns 1 to 4, and the same three under the file list in columns 6 to 8.
    this.getContentPane().add(jBtnHautG, new GridBagConstraints(1, 7, 1, 1, 0.0,
        0.05, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 5, 5), 0, 0));
    this.getContentPane().add(jBtnNautoG, new GridBagConstraints(2, 7, 1, 1, 0.0,
        0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 5, 5), 0, 0));
    this.getContentPane().add(jBtnBasG, new GridBagConstraints(3, 7, 2, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 5, 5), 0, 0));
    this.getContentPane().add(jBtnHaut, new GridBagConstraints(6, 7, 1, 1, 0.0,
        0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 5, 5), 0, 0));
    jBtnNauto.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonNauto();
      }

    });
    jBtnNauto.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 11));
    jBtnNauto.setText("nAuto");
    jBtnNauto.addMouseListener(new CadreTaches_jBtnNauto_mouseAdapter(this));
    this.getContentPane().add(jBtnNauto, new GridBagConstraints(7, 7, 1, 1, 0.0,
        0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 5, 5), 0, 0));
    jBtnBas.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonBas();
      }

    });
    jBtnBas.setFont(new java.awt.Font(Fenmeren.npd, Font.PLAIN, 11));
    jBtnBas.setText("Bas");
    jBtnBas.addMouseListener(new CadreTaches_jBtnBas_mouseAdapter(this));
    this.getContentPane().add(jBtnBas, new GridBagConstraints(8, 7, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 5, 5), 0, 0));
    // The sort buttons act only on the file list: A..Z in column 6 and Z..A in column 8 of row 8.
    this.getContentPane().add(jBtnAZ, new GridBagConstraints(6, 8, 1, 1, 0.0,
        0.05, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 5, 5), 0, 0));
    jBtnZA.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        boutonZA();
      }

    });
    jBtnZA.setFont(new java.awt.Font("", Font.PLAIN, 11));
    jBtnZA.setText("Z..A");
    jBtnZA.addMouseListener(new CadreTaches_jBtnZA_mouseAdapter(this));
    this.getContentPane().add(jBtnZA, new GridBagConstraints(8, 8, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 5, 5), 0, 0));
    // The close button spans columns 4 to 6 of row 9 and fills only vertically, so it keeps its
    // own width.
    this.getContentPane().add(jBtnFermer, new GridBagConstraints(4, 9, 3, 1, 0.0,
        0.05, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
        new Insets(0, 0, 5, 5), 0, 0));
    // Menus appear in the order they are added: "Fichier tâches", "Réinitialisation", then "Aide",
    // added further down.
    jMenuBar1.add(jMenuFichierTaches);
    jMenuBar1.add(jMenuReinitialisation);
    jMenuFichierTaches.add(jMenuItemouvrirFichierTaches);
    jMenuFichierTaches.add(jMenuItemEnregistrerFichierTaches);
    jMenuFichierTaches.addSeparator();
    jMenuFichierTaches.add(jMenuItemOuvrirlisteTachesFEC);
    jMenuFichierTaches.add(jMenuItemEnregistrerListeTachesFEC);
    jMenuFichierTaches.addSeparator();
    jMenuFichierTaches.add(jMenuItemImporterTaches);
    jMenuFichierTaches.addSeparator();
    jMenuFichierTaches.add(jMenuItemFermer);
    jMenuAide.add(jMenuItemCm2i);
    jMenuBar1.add(jMenuAide);
    jMenuReinitialisation.add(jMenuItemReinitialisationTaches);
    // The icon path is Start.javaHome followed by the file name; Toolkit.getImage returns an image
    // object without reading the file at this point.
    Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
    this.setIconImage(icone);
  }

  /**
   * Static, so every CadreTaches instance shares this one list component and its model.
   */
  static JList jListTaches = new JList();
  JButton jBtnPlus = new JButton();
  JButton jBtnMoins = new JButton();
  JButton jBtnFermer = new JButton();
  JScrollPane jScrollPaneTaches = new JScrollPane();
  JButton jBtnHaut = new JButton();
  JButton jBtnBas = new JButton();
  JButton jBtnNauto = new JButton();
  JLabel jLblTachesFichier = new JLabel();
  JScrollPane jScrollPaneTachesGenerales = new JScrollPane();
  /**
   * Static like jListTaches; the handlers rebuild its model from CadrePrincipal.taTabG.
   */
  static JList jListTachesGenerales = new JList();
  JLabel jLblListeTachesGenerales = new JLabel();
  JButton jBtnMoinsGenerale = new JButton();
  JButton jBtnSelection = new JButton();
  JButton jBtnHautG = new JButton();
  JButton jBtnNautoG = new JButton();
  JButton jBtnBasG = new JButton();
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFichierTaches = new JMenu();
  JMenuItem jMenuItemouvrirFichierTaches = new JMenuItem();
  JMenuItem jMenuItemEnregistrerFichierTaches = new JMenuItem();
  JButton jBtnPlusTous = new JButton();
  JMenu jMenuAide = new JMenu();
  JMenuItem jMenuItemCm2i = new JMenuItem();
  JButton jBtnMoinsTous = new JButton();
  JButton jBtnSelectionMoins = new JButton();
  JMenuItem jMenuItemOuvrirlisteTachesFEC = new JMenuItem();
  JMenuItem jMenuItemEnregistrerListeTachesFEC = new JMenuItem();
  JMenu jMenuReinitialisation = new JMenu();
  JMenuItem jMenuItemReinitialisationTaches = new JMenuItem();
  JButton jBtnAZ = new JButton();
  JButton jBtnZA = new JButton();
  JMenuItem jMenuItemFermer = new JMenuItem();
  JMenuItem jMenuItemImporterTaches = new JMenuItem();

  /**
   * Derives one font size from the frame width and applies it to every label, button and list, to
   * JOptionPane defaults, and, at 95 percent, to the menus.
   */
  public void redimensionnement() {
    double largeur = this.getSize().getWidth();
    // The size works out to width / 50 + 1; for example, a width of 800 gives 16 + 1 = 17,
    // truncated to the int 17.
    double dPolice = largeur * 12.0 / 600;
    dPolice = (dPolice - 12.0 + 13.0);
    int iPolice = (int) dPolice;
    // Clamped to the range 14 to 22: a width of 600 gives 13, raised to 14, and a width of 1200
    // gives 25, lowered to 22.
    if (iPolice < 14) {
      iPolice = 14;
    }
    if (iPolice > 22) {
      iPolice = 22;
    }

    // UIManager defaults apply to JOptionPane dialogs created from now on, so the messages shown
    // by this frame follow the same size.
    UIManager.put("OptionPane.messageFont", new Font("Times New Roman", Font.PLAIN, iPolice))
        ;
    UIManager.put("OptionPane.buttonFont", new Font("Times New Roman", Font.PLAIN, iPolice))
        ;
    UIManager.put("OptionPane.font", new Font("Times New Roman", Font.PLAIN, iPolice))
        ;
    jLblListeTachesGenerales.setFont(new Font("Times New Roman", Font.PLAIN,
                                              iPolice));
    jBtnPlus.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnMoinsGenerale.setFont(new Font("Times New Roman", Font.PLAIN,
                                       iPolice));
    jListTachesGenerales.setFont(new Font("Times New Roman", Font.PLAIN,
                                          iPolice));
    jBtnHautG.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnNautoG.setFont(new Font("Times New Roman", Font.PLAIN, iPolice))
        ;

    jBtnBasG.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnSelection.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));

    jBtnPlusTous.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnSelectionMoins.setFont(new Font("Times New Roman", Font.PLAIN,
                                        iPolice));

    jBtnMoinsTous.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnFermer.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jLblTachesFichier.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnMoins.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jListTaches.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnHaut.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnNauto.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnBas.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnAZ.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jBtnZA.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));

    // Integer arithmetic truncates: 17 becomes 1615 / 100 = 16, and 14 becomes 13.
    iPolice = iPolice * 95 / 100;

    jMenuFichierTaches.setFont(new Font("Times New Roman", Font.PLAIN, iPolice))
        ;
    jMenuItemouvrirFichierTaches.setFont(new Font("Times New Roman", Font.PLAIN,
        iPolice));
    jMenuItemEnregistrerFichierTaches.setFont(new Font("Times New Roman",
        Font.PLAIN, iPolice));
    jMenuItemOuvrirlisteTachesFEC.setFont(new Font("Times New Roman", Font.PLAIN,
        iPolice));
    jMenuItemEnregistrerListeTachesFEC.setFont(new Font("Times New Roman",
        Font.PLAIN, iPolice));
    jMenuItemImporterTaches.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jMenuItemFermer.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jMenuReinitialisation.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jMenuItemReinitialisationTaches.setFont(new Font("Times New Roman", Font.PLAIN,
        iPolice));
    jMenuAide.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
    jMenuItemCm2i.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
  }

  /**
   * Reached through the mouse adapter of the close button, which also has an ActionListener
   * calling jBtnFermer_actionPerformed, so one click reaches both handlers.
   */
  public void jBtnFermer_mouseClicked(MouseEvent e) {
    this.dispose();
  }

  /**
   * Opens a CadreTachePLus dialog for the general list with an empty number label and type "G".
   */
  public void boutonPlus() {
    CadreTachePLus dlg = new CadreTachePLus();
    Dimension d = new Dimension(350, 280);
    dlg.setSize(d);
    Dimension dlgSize = dlg.getSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    // Centers the 350 by 280 dialog on this frame; for example, a frame 800 wide at x = 100 gives
    // (800 - 350) / 2 + 100 = 325.
    dlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                    (frmSize.height - dlgSize.height) / 2 + loc.y);
    // The dialog reads its context from these two labels: the number (empty here) and the list
    // type, "G" for general or "F" for file.
    dlg.jLblNum.setText("");
    dlg.setTitle("Tâches générales");
    dlg.jLblType.setText("G");
    dlg.show();

  }

  /**
   * Empty; the "+" button works through its ActionListener.
   */
  public void jBtnPlus_mouseClicked(MouseEvent e) {

  }

  /**
   * On a double-click, opens the task dialog for the clicked file task, with its 1-based number
   * and type "F".
   */
  public void jListTaches_mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 2) {
      int selection = jListTaches.getSelectedIndex();

      CadreTachePLus dlg = new CadreTachePLus();
      Dimension d = new Dimension(350, 280);
      dlg.setSize(d);
      Dimension dlgSize = dlg.getSize();
      Dimension frmSize = this.getSize();
      Point loc = this.getLocation();
      dlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                      (frmSize.height - dlgSize.height) / 2 + loc.y);
      // Converts the 0-based index to the 1-based number shown in the dialog; with nothing
      // selected, -1 becomes "0".
      selection++;
      String s = Integer.toString(selection);
      dlg.jLblNum.setText(s);
      dlg.setTitle("Tâches fichier");
      dlg.jLblType.setText("F");
      dlg.show();

    }

  }

  // Removes the task at "selection" from the file ("F") or general ("G")
  // list, compacting the array and rebuilding the displayed list.
  void suppressionTache(int selection, String type) {
    // Rebuilt from scratch with the kept entries and installed on the list once the loop ends.
    DefaultListModel listModel = new DefaultListModel();
    String elementListe;
    int nbtaMax = -1;
    int src;
    // Only "F" and "G" do anything; any other type leaves both arrays untouched.
    if (type.compareTo("F") == 0) {
      nbtaMax = CadrePrincipal.taTab[0].nbTa;
      int dest = 0;
      src = 0;
      // src always equals k, while dest lags one behind once the removed index has been passed, so
      // every later entry shifts left by one.
      for (int k = 0; k < nbtaMax; k++) {
        if (k != selection) {

          // Same "code abbreviation name" text as remplitListeTaches builds.
          elementListe = CadrePrincipal.taTab[src].code + " " +
              CadrePrincipal.taTab[src].abreviation + " " +
              CadrePrincipal.taTab[src].denomination;
          listModel.addElement(elementListe);
          // Each kept entry is copied into a new tache, which carries no count, so the count is
          // written again on element 0 right after.
          tache taProvisoire = new tache();
          taProvisoire.code = CadrePrincipal.taTab[src].code;
          taProvisoire.abreviation = CadrePrincipal.taTab[src].abreviation;
          taProvisoire.denomination = CadrePrincipal.taTab[src].denomination;
          taProvisoire.complement = CadrePrincipal.taTab[src].complement;
          taProvisoire.code = CadrePrincipal.taTab[src].code;
          taProvisoire.tacheImproductive = CadrePrincipal.taTab[src].
              tacheImproductive;
          CadrePrincipal.taTab[dest] = taProvisoire;
          // For example, with four tasks and selection 1: k = 0 copies entry 0 and sets the count
          // 3; k = 1 is skipped; k = 2 and k = 3 land at indexes 1 and 2, and index 3 is left
          // outside the count.
          CadrePrincipal.taTab[0].nbTa = nbtaMax - 1;
          dest++;
        }
        else {
          // Until the removed index is reached dest equals k, so this blanks the fields of the
          // removed entry itself.
          CadrePrincipal.taTab[dest].abreviation = "";
          CadrePrincipal.taTab[dest].code = "";
          CadrePrincipal.taTab[dest].complement = "";
          CadrePrincipal.taTab[dest].denomination = "";
          CadrePrincipal.taTab[dest].tacheImproductive = false;
        }
        src++;
      }
      // Installing the new model drops the JList's current selection.
      jListTaches.setModel(listModel);
      // Also covers the case with no kept entry: removing the only task leaves the blanked entry
      // at index 0 with a count of 0.
      CadrePrincipal.taTab[0].nbTa = nbtaMax - 1;
    }
    // Same compaction on the general array, with the general JList redrawn.
    if (type.compareTo("G") == 0) {
      nbtaMax = CadrePrincipal.taTabG[0].nbTa;
      int dest = 0;
      src = 0;
      for (int k = 0; k < nbtaMax; k++) {
        if (k != selection) {

          elementListe = CadrePrincipal.taTabG[src].code + " " +
              CadrePrincipal.taTabG[src].abreviation + " " +
              CadrePrincipal.taTabG[src].denomination;
          listModel.addElement(elementListe);
          tache taProvisoire = new tache();
          taProvisoire.code = CadrePrincipal.taTabG[src].code;
          taProvisoire.abreviation = CadrePrincipal.taTabG[src].abreviation;
          taProvisoire.denomination = CadrePrincipal.taTabG[src].denomination;
          taProvisoire.complement = CadrePrincipal.taTabG[src].complement;
          taProvisoire.code = CadrePrincipal.taTabG[src].code;
          taProvisoire.tacheImproductive = CadrePrincipal.taTabG[src].
              tacheImproductive;
          CadrePrincipal.taTabG[dest] = taProvisoire;
          CadrePrincipal.taTabG[0].nbTa = nbtaMax - 1;
          dest++;
        }
        else {
          CadrePrincipal.taTabG[dest].abreviation = "";
          CadrePrincipal.taTabG[dest].code = "";
          CadrePrincipal.taTabG[dest].complement = "";
          CadrePrincipal.taTabG[dest].denomination = "";
          CadrePrincipal.taTabG[dest].tacheImproductive = false;
        }
        src++;
      }
      jListTachesGenerales.setModel(listModel);
      CadrePrincipal.taTabG[0].nbTa = nbtaMax - 1;
    }
  }

  /**
   * Deletes every selected file task after a yes/no confirmation, then sets CadrePrincipal.modif.
   */
  public void boutonMoins() {
    int selection = jListTaches.getSelectedIndex();
    // getSelectedIndices returns the indexes in ascending order.
    int[] indicesSelectionnes = jListTaches.getSelectedIndices();
    if (selection == -1) {
      JOptionPane.showMessageDialog( (Component) null,
                                    "Vous devez sélectionner la ou les tâche(s) à supprimer !",
                                    "Attention !", JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      // A null parent centers the dialog on the screen rather than on this frame.
      int reponse = JOptionPane.showConfirmDialog( (Component) null,
          "Etes-vous sûr(e) de vouloir supprimer la/les tâche(s) sélectionnée(s) ?",
          "Attention : suppression", JOptionPane.YES_NO_OPTION);
      // With YES_NO_OPTION the yes answer returns YES_OPTION, which has the same value (0) as
      // OK_OPTION; closing the dialog returns CLOSED_OPTION and neither branch runs.
      if (reponse == JOptionPane.OK_OPTION) {
        int iNbIndicesSelectionnes = indicesSelectionnes.length;
        // Deletes from the highest index down, because each deletion shifts later entries left;
        // for example, selected {1, 3} removes 3 first, so index 1 still names the right task.
        for (int i = iNbIndicesSelectionnes - 1; i > -1; i--) {
          suppressionTache(indicesSelectionnes[i], "F");
        }
        JOptionPane.showMessageDialog( (Component) null,
            "La suppression a été effectuée correctement...", "Attention !",
            JOptionPane.INFORMATION_MESSAGE);
        CadrePrincipal.modif = true;
      }
      if (reponse == JOptionPane.NO_OPTION) {
        JOptionPane.showMessageDialog( (Component) null,
            "La suppression a été abandonnée...", "Attention !",
            JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }

  public void jBtnMoins_mouseClicked(MouseEvent e) {
  }

  /**
   * Rebuilds the file JList from the first nbTa entries of taTab.
   */
  public void remplitListeTaches() {
    DefaultListModel listModel = new DefaultListModel();
    String s;
    int nbTaMax = CadrePrincipal.taTab[0].nbTa;
    for (int i = 0; i < nbTaMax; i++) {
      // code, abbreviation and name are joined with single spaces; a code set by numAutoTache
      // already ends in a space, giving for example "01  AB Assembly".
      s = CadrePrincipal.taTab[i].code + " " +
          CadrePrincipal.taTab[i].abreviation + " " +
          CadrePrincipal.taTab[i].denomination;
      listModel.addElement(s);
    }
    jListTaches.setModel(listModel);
  }

  /**
   * Same rebuild for the general JList from taTabG.
   */
  public void remplitListeTachesGenerales() {
    DefaultListModel listModel = new DefaultListModel();
    String s;
    int nbTaMax = CadrePrincipal.taTabG[0].nbTa;
    for (int i = 0; i < nbTaMax; i++) {
      s = CadrePrincipal.taTabG[i].code + " " +
          CadrePrincipal.taTabG[i].abreviation + " " +
          CadrePrincipal.taTabG[i].denomination;
      listModel.addElement(s);
    }
    jListTachesGenerales.setModel(listModel);
  }

  /**
   * Moves each selected file task up one place and keeps the moved tasks selected.
   */
  public void boutonHaut() {
    int selection = jListTaches.getSelectedIndex();
    int selectionTab[] = jListTaches.getSelectedIndices();
    int nbIndices = jListTaches.getSelectedIndices().length;
    if (selection != -1) {
      // Works from the lowest index up, so a block of selected tasks moves together; for example,
      // {2, 3}: 2 swaps with 1, then 3 swaps with the former 1, now at 2, leaving the block at {1,
      // 2}.
      for (int j = 0; j < nbIndices; j++) {
        int iNumTache = selectionTab[j];
        // Read on every pass, since the count lives in whichever entry sits at index 0.
        int nbTaMax = CadrePrincipal.taTab[0].nbTa;
        if (iNumTache > 0) {
          tacheTableau proviTa1 = new tacheTableau();
          tacheTableau proviTa2 = new tacheTableau();
          proviTa1 = CadrePrincipal.taTab[iNumTache];
          proviTa2 = CadrePrincipal.taTab[iNumTache - 1];
          // the entry moving to index 0 carries the task count
          if (iNumTache == 1) {
            proviTa1.nbTa = nbTaMax;
          }
          // Swaps only the two references in the array; the task objects themselves are unchanged
          // apart from nbTa.
          CadrePrincipal.taTab[iNumTache] = proviTa2;
          CadrePrincipal.taTab[iNumTache - 1] = proviTa1;
          // Each successful move marks the main data as modified.
          CadrePrincipal.modif = true;
        }
        else {
          JOptionPane.showMessageDialog( (Component) null,
              "La tâche est déjà en haut ! Vous ne pouvez pas la monter davantage...",
              "Attention !", JOptionPane.INFORMATION_MESSAGE);
          selection = -1;
        }
      }
      // The model is rebuilt from the array, which clears the selection, so it is set again just
      // below.
      remplitListeTaches();
      // Each selected index moves up by one to follow its task.
      for (int j = 0; j < nbIndices; j++) {
        selectionTab[j]--;
      }
      jListTaches.setSelectedIndices(selectionTab);
      // Scrolls to the first selected task, which is the topmost one.
      jListTaches.ensureIndexIsVisible(selectionTab[0]);
    }
    else {
      JOptionPane.showMessageDialog( (Component) null,
                                    "Il faut sélectionner la tâche à déplacer !",
                                    "Attention !", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void jBtnHaut_mouseClicked(MouseEvent e) {
  }

  /**
   * Moves each selected file task down one place and keeps the moved tasks selected.
   */
  public void boutonBas() {
    int selection = jListTaches.getSelectedIndex();
    int selectionTab[] = jListTaches.getSelectedIndices();
    int nbIndices = jListTaches.getSelectedIndices().length;
    if (selection != -1) {
      // Works from the highest index down so adjacent selections do not swap with each other; for
      // example, {2, 3}: 3 swaps with 4, then 2 with 3, and the block ends at {3, 4}.
      for (int j = nbIndices - 1; j > -1; j--) {
        int iNumTache = selectionTab[j];
        int nbTaMax = CadrePrincipal.taTab[0].nbTa;
        // The last real task is at nbTa - 1, so only indexes below it can move down.
        if (iNumTache < nbTaMax - 1) {
          tacheTableau proviTa1 = new tacheTableau();
          tacheTableau proviTa2 = new tacheTableau();
          proviTa1 = CadrePrincipal.taTab[iNumTache];
          proviTa2 = CadrePrincipal.taTab[iNumTache + 1];
          // Mirror of boutonHaut: the entry that lands at index 0 takes the task count.
          if (iNumTache == 0) {
            proviTa2.nbTa = nbTaMax;
          }
          CadrePrincipal.taTab[iNumTache] = proviTa2;
          CadrePrincipal.taTab[iNumTache + 1] = proviTa1;
          CadrePrincipal.modif = true;
        }
        else {
          JOptionPane.showMessageDialog( (Component) null,
              "La tâche est déjà en bas ! Vous ne pouvez pas la descendre davantage...",
              "Attention !", JOptionPane.INFORMATION_MESSAGE);
          selection = -1;
        }
      }
      remplitListeTaches();
      // Each selected index moves down by one to follow its task.
      for (int j = 0; j < nbIndices; j++) {
        selectionTab[j]++;
      }
      jListTaches.setSelectedIndices(selectionTab);
      // Scrolls to the last selected task, the lowest one after the move.
      jListTaches.ensureIndexIsVisible(selectionTab[nbIndices - 1]);
    }
    else {
      JOptionPane.showMessageDialog( (Component) null,
                                    "Il faut sélectionner la tâche à déplacer !",
                                    "Attention !", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void jBtnBas_mouseClicked(MouseEvent e) {

  }

  /**
   * Rewrites every file task code as its 1-based position, then redraws the list.
   */
  void numAutoTache() {
    String sNom = "";
    int nbTaMax;
    nbTaMax = CadrePrincipal.taTab[0].nbTa;
    for (int i = 0, n = 1; i < nbTaMax; i++, n++) {
      // One-digit numbers get a leading zero and every code a trailing space: position 0 gives "01
      // ", position 11 gives "12 "; from 100 on, codes are three digits with no padding.
      if (n < 10) {
        sNom = "0" + String.valueOf(n) + " ";
      }
      else {
        sNom = String.valueOf(n) + " ";
      }
      CadrePrincipal.taTab[i].code = sNom;
    }
    remplitListeTaches();
  }

  /**
   * Renumbers the file list and marks the data as modified.
   */
  public void boutonNauto() {
    numAutoTache();
    CadrePrincipal.modif = true;
  }

  public void jBtnNauto_mouseClicked(MouseEvent e) {
  }

  /**
   * Each time this window is activated, the static flag CadrePrincipal.fenetreDesactivee is set to
   * true.
   */
  public void this_windowActivated(WindowEvent e) {

    CadrePrincipal.fenetreDesactivee = true;
  }

  /**
   * Calls CadrePrincipal.reseauSauveEtTermineModification before closing the window.
   */
  public void jBtnFermer_actionPerformed(ActionEvent e) {
    CadrePrincipal.reseauSauveEtTermineModification();
    this.dispose();
  }

  /**
   * Double-click on the general list: same dialog as boutonPlus, but with the 1-based number of
   * the clicked task.
   */
  public void jListTachesGenerales_mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 2) {
      int selection = jListTachesGenerales.getSelectedIndex();

      CadreTachePLus dlg = new CadreTachePLus();
      Dimension d = new Dimension(350, 280);
      dlg.setSize(d);
      Dimension dlgSize = dlg.getSize();
      Dimension frmSize = this.getSize();
      Point loc = this.getLocation();
      dlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                      (frmSize.height - dlgSize.height) / 2 + loc.y);
      selection++;
      String s = Integer.toString(selection);
      dlg.jLblNum.setText(s);
      dlg.setTitle("Tâches générales");
      dlg.jLblType.setText("G");
      dlg.show();

    }
  }

  /**
   * Returns true when any element of the list's model equals element exactly; the scan does not
   * stop at the first match, and an empty list returns false.
   */
  public boolean existeListe(JList liste, String element) {
    boolean existe = false;
    int nbElements = liste.getModel().getSize();
    for (int i = 0; i < nbElements; i++) {
      // Elements are cast to String, as the models filled in this class only ever hold strings.
      String el = (String) liste.getModel().getElementAt(i);
      if (el.compareTo(element) == 0) {
        existe = true;
      }
    }
    return existe;
  }

  /**
   * Appends the selected general task to the file list unless identical text is already shown
   * there, then moves the general selection to the next task.
   */
  public void boutonSelection() {
    int selection = jListTachesGenerales.getSelectedIndex();
    if (selection == -1) {
      JOptionPane.showMessageDialog( (Component) null,
          "Vous devez sélectionner la tâche générale à ajouter au fichier !",
          "Attention !",
          JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      // Built exactly as the list lines are, so existeListe can detect a duplicate by its
      // displayed text.
      String nom2 = CadrePrincipal.taTabG[selection].code + " " +
          CadrePrincipal.taTabG[selection].abreviation + " " + CadrePrincipal.taTabG[selection].denomination;
      if (existeListe(jListTaches, nom2) == false) {
        tache taProvisoire = new tache();
        taProvisoire.code = CadrePrincipal.taTabG[selection].code;
        taProvisoire.abreviation = CadrePrincipal.taTabG[selection].abreviation;
        taProvisoire.denomination = CadrePrincipal.taTabG[selection].
            denomination;
        taProvisoire.complement = CadrePrincipal.taTabG[selection].complement;
        taProvisoire.tacheImproductive = CadrePrincipal.taTabG[selection].
            tacheImproductive;
        // The new task goes into the first free slot, at index nbTa, and the count on element 0
        // then grows by one.
        int n = CadrePrincipal.taTab[0].nbTa;
        CadrePrincipal.taTab[n] = taProvisoire;
        CadrePrincipal.taTab[0].nbTa++;
        DefaultListModel listModel = new DefaultListModel();
        String s;
        int nbTaMax = CadrePrincipal.taTab[0].nbTa;
        for (int i = 0; i < nbTaMax; i++) {
          s = CadrePrincipal.taTab[i].code + " " +
              CadrePrincipal.taTab[i].abreviation + " " +
              CadrePrincipal.taTab[i].denomination;
          listModel.addElement(s);
        }
        jListTaches.setModel(listModel);
        // Advancing the selection lets repeated clicks copy consecutive general tasks; on the last
        // task the selection stays put.
        if (selection < CadrePrincipal.taTabG[0].nbTa - 1) {
          selection++;
          jListTachesGenerales.setSelectedIndex(selection);
        }
      }
    }
    // Set whether or not a task was added, including when nothing was selected.
    CadrePrincipal.modif = true;
  }

  public void jBtnSelection_mouseClicked(MouseEvent e) {
  }

  /**
   * Deletes the selected general tasks after confirmation, in the same way boutonMoins does for
   * the file list.
   */
  public void boutonMoinsGenerale() {
    int selection = jListTachesGenerales.getSelectedIndex();
    int[] indicesSelectionnes = jListTachesGenerales.getSelectedIndices();
    if (selection == -1) {
      JOptionPane.showMessageDialog( (Component) null,
          "Vous devez sélectionner la ou les tâche(s) générale(s) à supprimer !",
          "Attention !", JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      int reponse = JOptionPane.showConfirmDialog( (Component) null,
          "Etes-vous sûr(e) de vouloir supprimer la/les tâche(s) générale(s) sélectionnée(s) ?",
          "Attention : suppression", JOptionPane.YES_NO_OPTION);
      if (reponse == JOptionPane.OK_OPTION) {
        int iNbIndicesSelectionnes = indicesSelectionnes.length;
        // Highest index first, for the same shifting reason as in boutonMoins.
        for (int i = iNbIndicesSelectionnes - 1; i > -1; i--) {
          suppressionTache(indicesSelectionnes[i], "G");
        }
        JOptionPane.showMessageDialog( (Component) null,
            "La suppression a été effectuée correctement...", "Attention !",
            JOptionPane.INFORMATION_MESSAGE);
      }
      if (reponse == JOptionPane.NO_OPTION) {
        JOptionPane.showMessageDialog( (Component) null,
            "La suppression a été abandonnée...", "Attention !",
            JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }

  public void jBtnMoinsGenerale_mouseClicked(MouseEvent e) {
  }

  /**
   * Moves only the single lead selection of the general list up one place.
   */
  public void boutonHautG() {
    int selection = jListTachesGenerales.getSelectedIndex();
    if (selection == -1) {
      JOptionPane.showMessageDialog( (Component) null,
                                    "Il faut sélectionner la tâche Générale à monter !",
                                    "Attention !", JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      int iNumTache = selection;
      int nbTaMax = CadrePrincipal.taTabG[0].nbTa;
      if (iNumTache > 0) {
        tacheTableau proviTa1 = new tacheTableau();
        tacheTableau proviTa2 = new tacheTableau();
        proviTa1 = CadrePrincipal.taTabG[iNumTache];
        proviTa2 = CadrePrincipal.taTabG[iNumTache - 1];
        // The entry that lands at index 0 takes the task count.
        if (iNumTache == 1) {
          proviTa1.nbTa = nbTaMax;
        }
        CadrePrincipal.taTabG[iNumTache] = proviTa2;
        CadrePrincipal.taTabG[iNumTache - 1] = proviTa1;
      }
      else {
        JOptionPane.showMessageDialog( (Component) null,
            "La tâche est déjà en haut ! Vous ne pouvez pas la monter davantage...",
            "Attention !", JOptionPane.INFORMATION_MESSAGE);
        selection = -1;
      }
      // Redraws, then reselects the moved task at its new index unless it was already at the top.
      remplitListeTachesGenerales();
      if (selection != -1) {
        selection--;
        jListTachesGenerales.setSelectedIndex(selection);
        jListTachesGenerales.ensureIndexIsVisible(selection);
      }
    }
  }

  public void jBtnHautG_mouseClicked(MouseEvent e) {

  }

  /**
   * Moves the lead selection of the general list down one place, mirroring boutonHautG.
   */
  public void boutonBasG() {
    int selection = jListTachesGenerales.getSelectedIndex();
    if (selection == -1) {
      JOptionPane.showMessageDialog( (Component) null,
                                    "Il faut sélectionner la tâche Générale à descendre !",
                                    "Attention !", JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      int iNumTache = selection;
      int nbTaMax = CadrePrincipal.taTabG[0].nbTa;
      // The last real general task is at nbTa - 1 and cannot move down.
      if (iNumTache < nbTaMax - 1) {
        tacheTableau proviTa1 = new tacheTableau();
        tacheTableau proviTa2 = new tacheTableau();
        proviTa1 = CadrePrincipal.taTabG[iNumTache];
        proviTa2 = CadrePrincipal.taTabG[iNumTache + 1];
        if (iNumTache == 0) {
          proviTa2.nbTa = nbTaMax;
        }
        CadrePrincipal.taTabG[iNumTache] = proviTa2;
        CadrePrincipal.taTabG[iNumTache + 1] = proviTa1;
      }
      else {
        JOptionPane.showMessageDialog( (Component) null,
            "La tâche est déjà en bas ! Vous ne pouvez pas la descendre davantage...",
            "Attention !", JOptionPane.INFORMATION_MESSAGE);
        selection = -1;
      }
      remplitListeTachesGenerales();
      if (selection != -1) {
        selection++;
        jListTachesGenerales.setSelectedIndex(selection);
        jListTachesGenerales.ensureIndexIsVisible(selection);
      }
    }
  }

  public void jBtnBasG_mouseClicked(MouseEvent e) {
  }

  /**
   * Same numbering as numAutoTache, applied to the general list: "01 ", "02 " and so on.
   */
  public void boutonNautoG() {
    String sNom = "";
    int nbTaMax;
    nbTaMax = CadrePrincipal.taTabG[0].nbTa;
    for (int i = 0, n = 1; i < nbTaMax; i++, n++) {
      if (n < 10) {
        sNom = "0" + String.valueOf(n) + " ";
      }
      else {
        sNom = String.valueOf(n) + " ";
      }
      CadrePrincipal.taTabG[i].code = sNom;
    }
    remplitListeTachesGenerales();
  }

  public void jBtnNautoG_mouseClicked(MouseEvent e) {
  }

  // Opens a task list stream that only accepts the program's own classes,
  // strings, boxed values and arrays of these.
  static ObjectInputStream fluxTaches(InputStream in) throws IOException {
    // The object stream resolves each class through this filter before instantiating it. Only
    // classes of the fenmeren package, String, Boolean, Integer and Number are accepted, plus
    // arrays of these or of primitives. Anything else throws InvalidClassException, which the open
    // handlers treat like any other read failure.
    return new ObjectInputStream(in) {
      // Called by the stream for each class description it meets, before any object of that class
      // is created.
      protected Class resolveClass(ObjectStreamClass desc) throws IOException,
          ClassNotFoundException {
        // Array class names start with one '[' per dimension, then a letter for a primitive
        // element type, or 'L', the class name and ';' for an object element type.
        String nom = desc.getName();
        int i = 0;
        // Counts the dimensions; for example, "[[I" gives i = 2 and "java.lang.String" gives i =
        // 0.
        while (i < nom.length() && nom.charAt(i) == '[') {
          i++;
        }
        boolean autorise;
        // An array whose element type is a primitive is accepted at once; for example, "[[I" has
        // 'I' at position 2.
        if (i > 0 && !(nom.charAt(i) == 'L' && nom.endsWith(";"))) {
          autorise = true;
        }
        else {
          if (i > 0) {
            // Strips the "[...L" prefix and the trailing ';' so the element class name is checked
            // against the same list as a plain class. For example, "[Lfaberplan.tacheTableau;"
            // becomes "fenmeren.tacheTableau".
            nom = nom.substring(i + 1, nom.length() - 1);
          }
          // For example, "[Ljava.lang.String;" gives i = 1, is cut to "java.lang.String" and
          // matches here.
          autorise = nom.startsWith("fenmeren.")
              || nom.equals("java.lang.String")
              || nom.equals("java.lang.Boolean")
              || nom.equals("java.lang.Integer")
              || nom.equals("java.lang.Number");
        }
        // The exception carries the full name as read from the stream, including any array prefix.
        if (!autorise) {
          throw new InvalidClassException(desc.getName(), "classe non autorisée");
        }
        // Accepted classes are loaded by the default resolution of ObjectInputStream.
        return super.resolveClass(desc);
      }
    };
  }

  /**
   * Replaces the whole general list with the array read from the chosen file. Any read error,
   * including a class rejected by fluxTaches, is reported, and the list is redrawn from whatever
   * array is then held.
   */
  public void jMenuItemouvrirFichierTaches_actionPerformed(ActionEvent e) {
    // The filter accepts directories as well, so the user can browse folders in the chooser.
    jFileChooser1.setFileFilter(new FileFilter() {
      public boolean accept(File f) {
        String name = f.getName().toLowerCase();
        if (name.endsWith("") || f.isDirectory()) {
          return true;
        }
        return false;
      }

      public String getDescription() {
        return "fichiers Tâches";
      }
    });
    // The stored user path loses its last character before it becomes the start directory.
    String nomF = Start.javaUserPath;
    nomF = nomF.substring(0, nomF.length() - 1);
    File f2 = new File(nomF);
    jFileChooser1.setCurrentDirectory(f2);
    int returnVal = jFileChooser1.showOpenDialog(this);
    // A cancelled or failed dialog leaves the list and the general array untouched.
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      String fn = "";
      String dir = jFileChooser1.getSelectedFile().getPath();
      String nf2 = dir + fn;
      // The file stream is closed by try-with-resources, after o.close() has already closed it
      // through the object stream.
      try (FileInputStream f = new FileInputStream(nf2)) {
        ObjectInputStream o = fluxTaches(f);
        // The array is replaced only once readObject and the cast succeed; on any failure taTabG
        // keeps its earlier contents.
        CadrePrincipal.taTabG = (tacheTableau[]) o.readObject();
        o.close();
      }
      catch (Exception ex) {
        JOptionPane.showMessageDialog(this, "Cette liste de tâches n'a pas pu être lue :\n" + ex);
      }
      // Runs after both success and failure, using the count stored in element 0 of the array now
      // held.
      remplitListeTachesGenerales();
    }
  }

  /**
   * Serializes the whole taTabG array, slots beyond the count included, to the chosen file.
   */
  public void jMenuItemEnregistrerFichierTaches_actionPerformed(ActionEvent e) {
    jFileChooser1.setFileFilter(new FileFilter() {
      public boolean accept(File f) {
        String name = f.getName().toLowerCase();
        if (name.endsWith("") || f.isDirectory()) {
          return true;
        }
        return false;
      }

      public String getDescription() {
        return "fichiers tâches";
      }
    });
    // Same start directory as the open dialogs.
    String nomF = Start.javaUserPath;
    nomF = nomF.substring(0, nomF.length() - 1);
    File f2 = new File(nomF);
    jFileChooser1.setCurrentDirectory(f2);
    int returnVal = jFileChooser1.showSaveDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      String dir = jFileChooser1.getSelectedFile().getPath();
      String nf2 = dir;
      // FileOutputStream creates or overwrites the file without asking first.
      try (FileOutputStream f = new FileOutputStream(nf2)) {
        ObjectOutputStream o = new ObjectOutputStream(f);
        // The array is written as one object, which the open handlers read back with a single
        // readObject.
        o.writeObject(CadrePrincipal.taTabG);
        o.close();
      }
      catch (IOException ex) {
        JOptionPane.showMessageDialog(this, "La liste de tâches n'a pas pu être enregistrée :\n" + ex);
      }
    }
  }

  /**
   * Forwards the ">" ActionListener to boutonSelection.
   */
  public void jBtnSelection_actionPerformed(ActionEvent e) {
    boutonSelection();
  }

  /**
   * Rebuilds the file JList from taTab, line for line as remplitListeTaches does.
   */
  public void affichageListeFichier() {
    DefaultListModel listModel = new DefaultListModel();
    String s;
    int nbTaMax = CadrePrincipal.taTab[0].nbTa;
    for (int i = 0; i < nbTaMax; i++) {
      s = CadrePrincipal.taTab[i].code + " " +
          CadrePrincipal.taTab[i].abreviation + " " +
          CadrePrincipal.taTab[i].denomination;
      listModel.addElement(s);
    }
    jListTaches.setModel(listModel);
  }

  /**
   * Appends to the file list every general task whose text is not already shown there, then
   * redraws once.
   */
  public void boutonPlusTous() {
    int selection;
    tache taProvisoire;
    int nbTaMax = CadrePrincipal.taTabG[0].nbTa;
    for (int i = 0; i < nbTaMax; i++) {
      selection = i;
      String nom2 = CadrePrincipal.taTabG[selection].code + " " +
          CadrePrincipal.taTabG[selection].abreviation + " " + CadrePrincipal.taTabG[selection].denomination;
      // The check reads the JList model, which is redrawn only after the loop, so it compares
      // against the lines shown before this call.
      if (existeListe(jListTaches, nom2) == false) {
        taProvisoire = new tache();
        taProvisoire.code = CadrePrincipal.taTabG[selection].code;
        taProvisoire.abreviation = CadrePrincipal.taTabG[selection].abreviation;
        taProvisoire.denomination = CadrePrincipal.taTabG[selection].
            denomination;
        taProvisoire.complement = CadrePrincipal.taTabG[selection].complement;
        taProvisoire.tacheImproductive = CadrePrincipal.taTabG[selection].
            tacheImproductive;
        // Each copied task takes the next free slot at index nbTa.
        int n = CadrePrincipal.taTab[0].nbTa;
        CadrePrincipal.taTab[n] = taProvisoire;
        CadrePrincipal.taTab[0].nbTa++;
      }
    }
    // One redraw for the whole batch rather than one per task.
    affichageListeFichier();
    CadrePrincipal.modif = true;
  }

  /**
   * Empty; ">>" works through its ActionListener.
   */
  public void jBtnPlusTous_mouseClicked(MouseEvent e) {
  }

  /**
   * Empty; the menu item acts through its ActionListener.
   */
  public void jMenuItemCm2i_mouseClicked(MouseEvent e) {

  }

  /**
   * Shows a fixed information message about having a task file prepared; it reads and changes no
   * task data.
   */
  public void jMenuItemCm2i_actionPerformed(ActionEvent e) {
    JOptionPane.showMessageDialog( (Component) null,
        "Exemplia réalise pour vous votre fichier tâche :\n" +
        "envoyez-nous par télécopie au 00 00 00 00 00 \n" +
        "ou par email \u00e0 contact@support.example votre liste de tâches \u00e0 intégrer au logiciel.\n\n" +
        "Nous vous adresserons en retour par email votre fichier de tâches prêt \u00e0 l'emploi.");
  }

  /**
   * Rebuilds the general JList from taTabG, line for line as remplitListeTachesGenerales does.
   */
  public void affichageListeGenerale() {
    DefaultListModel listModel = new DefaultListModel();
    String s;
    int nbTaMax = CadrePrincipal.taTabG[0].nbTa;
    for (int i = 0; i < nbTaMax; i++) {
      s = CadrePrincipal.taTabG[i].code + " " +
          CadrePrincipal.taTabG[i].abreviation + " " +
          CadrePrincipal.taTabG[i].denomination;
      listModel.addElement(s);
    }
    jListTachesGenerales.setModel(listModel);
  }

  /**
   * Moves every file task to the general list, skipping the copy when identical text is already
   * there, and empties the file list.
   */
  public void boutonMoinsTous() {

    // The count is read once, before any removal, so the loop runs exactly once per task the file
    // list started with.
    int nbTaMax = CadrePrincipal.taTab[0].nbTa;
    tache taProvisoire;
    for (int i = 0; i < nbTaMax; i++) {
      // the first remaining task is always moved, since each removal shifts the rest down
      int selection = 0;

      String nom2 = CadrePrincipal.taTab[selection].code + " " +
          CadrePrincipal.taTab[selection].abreviation + " " + CadrePrincipal.taTab[selection].denomination;
      // The check reads the general JList as drawn before this call, since it is redrawn only at
      // the end.
      if (existeListe(jListTachesGenerales, nom2) == false) {
        taProvisoire = new tache();
        taProvisoire.code = CadrePrincipal.taTab[selection].code;
        taProvisoire.abreviation = CadrePrincipal.taTab[selection].abreviation;
        taProvisoire.denomination = CadrePrincipal.taTab[selection].
            denomination;
        taProvisoire.complement = CadrePrincipal.taTab[selection].complement;
        taProvisoire.tacheImproductive = CadrePrincipal.taTab[selection].
            tacheImproductive;
        int n = CadrePrincipal.taTabG[0].nbTa;
        CadrePrincipal.taTabG[n] = taProvisoire;
        CadrePrincipal.taTabG[0].nbTa++;
      }
      // Removes the task in any case, whether or not it was copied, and suppressionTache redraws
      // the file list each time.
      suppressionTache(selection, "F");
    }
    // Both lists are redrawn from the arrays once the loop ends.
    affichageListeGenerale();
    affichageListeFichier();
    CadrePrincipal.modif = true;
  }

  public void jBtnMoinsTous_mouseClicked(MouseEvent e) {
  }

  /**
   * Moves the lead selected file task to the general list: copies it there unless identical text
   * is already shown, then always removes it from the file list.
   */
  public void boutonSelectionMoins() {
    int selection;

    selection = jListTaches.getSelectedIndex();
    if (selection == -1) {
      JOptionPane.showMessageDialog( (Component) null,
          "Vous devez sélectionner la tâche du fichier à basculer vers les tâches générales !",
          "Attention !",
          JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      String nom2 = CadrePrincipal.taTab[selection].code + " " +
          CadrePrincipal.taTab[selection].abreviation + " " + CadrePrincipal.taTab[selection].denomination;
      // A duplicate is not copied, but the task still leaves the file list.
      if (existeListe(jListTachesGenerales, nom2) == false) {
        tache taProvisoire = new tache();
        taProvisoire.code = CadrePrincipal.taTab[selection].code;
        taProvisoire.abreviation = CadrePrincipal.taTab[selection].abreviation;
        taProvisoire.denomination = CadrePrincipal.taTab[selection].
            denomination;
        taProvisoire.complement = CadrePrincipal.taTab[selection].complement;
        taProvisoire.tacheImproductive = CadrePrincipal.taTab[selection].
            tacheImproductive;
        int n = CadrePrincipal.taTabG[0].nbTa;
        CadrePrincipal.taTabG[n] = taProvisoire;
        CadrePrincipal.taTabG[0].nbTa++;
      }
      // Index 0 and the shifting of later tasks are handled by suppressionTache.
      suppressionTache(selection, "F");
      affichageListeGenerale();
      affichageListeFichier();
    }
    CadrePrincipal.modif = true;
  }

  public void jBtnSelectionMoins_mouseClicked(MouseEvent e) {
  }

  /**
   * Same loading path as jMenuItemouvrirFichierTaches, but the array read replaces taTab and the
   * file list is redrawn.
   */
  public void jMenuItemOuvrirlisteTachesFEC_actionPerformed(ActionEvent e) {
    jFileChooser1.setFileFilter(new FileFilter() {
      public boolean accept(File f) {
        String name = f.getName().toLowerCase();
        if (name.endsWith("") || f.isDirectory()) {
          return true;
        }
        return false;
      }

      public String getDescription() {
        return "fichiers Tâches";
      }
    });
    String nomF = Start.javaUserPath;
    nomF = nomF.substring(0, nomF.length() - 1);
    File f2 = new File(nomF);
    jFileChooser1.setCurrentDirectory(f2);
    int returnVal = jFileChooser1.showOpenDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      String fn = "";
      String dir = jFileChooser1.getSelectedFile().getPath();
      String nf2 = dir + fn;
      try (FileInputStream f = new FileInputStream(nf2)) {
        ObjectInputStream o = fluxTaches(f);
        // On failure taTab is left as it was, and the redraw below shows its current contents.
        CadrePrincipal.taTab = (tacheTableau[]) o.readObject();
        o.close();
      }
      catch (Exception ex) {
        JOptionPane.showMessageDialog(this, "Cette liste de tâches n'a pas pu être lue :\n" + ex);
      }
      remplitListeTaches();
    }
  }

  /**
   * Same saving path as jMenuItemEnregistrerFichierTaches, but it writes taTab.
   */
  public void jMenuItemEnregistrerListeTachesFEC_actionPerformed(ActionEvent e) {
    jFileChooser1.setFileFilter(new FileFilter() {
      public boolean accept(File f) {
        String name = f.getName().toLowerCase();
        if (name.endsWith("") || f.isDirectory()) {
          return true;
        }
        return false;
      }

      public String getDescription() {
        return "fichiers tâches";
      }
    });
    String nomF = Start.javaUserPath;
    nomF = nomF.substring(0, nomF.length() - 1);
    File f2 = new File(nomF);
    jFileChooser1.setCurrentDirectory(f2);
    int returnVal = jFileChooser1.showSaveDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION) {

      String dir = jFileChooser1.getSelectedFile().getPath();
      String nf2 = dir;
      try (FileOutputStream f = new FileOutputStream(nf2)) {
        ObjectOutputStream o = new ObjectOutputStream(f);
        // Written as one array object, matching the single readObject of the open handler.
        o.writeObject(CadrePrincipal.taTab);
        o.close();
      }
      catch (IOException ex) {
        JOptionPane.showMessageDialog(this, "La liste de tâches n'a pas pu être enregistrée :\n" + ex);
      }
    }
  }

  /**
   * After confirmation, sets CadrePrincipal.reinitialisationTaches and closes this window; this
   * method clears no task itself.
   */
  public void jMenuItemReinitialisationTaches_actionPerformed(ActionEvent e) {


    int reponse = JOptionPane.showConfirmDialog( (Component) null,
        "Etes-vous sûr(e) de vouloir réinitialiser les tâches ?",
        "Attention : réinitialisation", JOptionPane.YES_NO_OPTION);
    if (reponse == JOptionPane.OK_OPTION) {
      // The flag is set before dispose, so it is already in place as the window closes.
      CadrePrincipal.reinitialisationTaches = true;
      this.dispose();

      JOptionPane.showMessageDialog( (Component) null,
                                    "La réinitialisation a été effectuée correctement...",
                                    "Attention !", JOptionPane.INFORMATION_MESSAGE);

      CadrePrincipal.modif = true;
    }
    // Closing the confirmation returns CLOSED_OPTION, so neither message appears.
    if (reponse == JOptionPane.NO_OPTION) {
      JOptionPane.showMessageDialog( (Component) null,
                                    "La réinitialisation a été abandonnée...",
                                    "Attention !",
                                    JOptionPane.INFORMATION_MESSAGE);
    }

  }

  // Turns the first six characters (upper-cased) into a number, two decimal
  // digits per character, so that names can be compared for sorting.
  public long chaineEnNombre(String nomDossier, int longueurMax) {
    // Maps a string to a number for ordering: up to six characters, each as its character code
    // times a power of ten dropping by two per position.
    int j;
    int power;
    long nombre;
    int max;
    long baseNombre;
    char c;
    nombre = 0;
    // The argument is overwritten, so callers' longueurMax has no effect and the first position
    // always uses 10 to the power 10.
    longueurMax = 10;
    max = nomDossier.length();
    // Only the first six characters count; names that agree on them compare equal.
    if (max > 6) {
      max = 6;
    }
    for (int i = 0; i < max; i++) {
      c = nomDossier.charAt(i);
      j = c;
      // Codes above 96 lose 32, turning 'a' (97) into 'A' (65), so case does not change the order
      // of letters.
      if (j > 96) {
        j = j - 32;
      }
      // For example, "ab": 'a' becomes 65 times 10 to the 10 and 'b' becomes 66 times 10 to the 8,
      // giving 650000000000 + 6600000000 = 656600000000.
      power = longueurMax - i * 2;
      baseNombre = (long) Math.pow(10, power);
      baseNombre = j * baseNombre;
      nombre += baseNombre;
    }
    return nombre;
  }

  /**
   * Sorts the file list by abbreviation in ascending order with a bubble sort that moves tasks
   * through boutonBas.
   */
  public void boutonAZ() {
    // Both sort buttons stay disabled while the sort runs and are enabled again at the end.
    jBtnZA.setEnabled(false);
    jBtnAZ.setEnabled(false);
    boolean triEffectue = true;
    String nomDossier;
    String nomDossierp1;
    double noDossier;
    double noDossierp1;
    int nbtaMax = CadrePrincipal.taTab[0].nbTa;
    int longueurMax = 0;
    for (int i = 0; i < nbtaMax - 1; i++) {
      nomDossier = CadrePrincipal.taTab[i].abreviation;
      if (nomDossier.length() > longueurMax) {
        longueurMax = nomDossier.length();
      }
    }
    // Repeats full passes until one pass makes no swap; equal keys are never swapped, so they keep
    // their order.
    while (triEffectue == true) {
      triEffectue = false;
      nbtaMax = CadrePrincipal.taTab[0].nbTa;

      for (int i = 0; i < nbtaMax - 1; i++) {

        nomDossier = CadrePrincipal.taTab[i].abreviation;
        nomDossierp1 = CadrePrincipal.taTab[i + 1].abreviation;
        // The keys come from chaineEnNombre and are compared as doubles.
        noDossier = chaineEnNombre(nomDossier, longueurMax);
        noDossierp1 = chaineEnNombre(nomDossierp1, longueurMax);
        if (noDossier > noDossierp1) {
          triEffectue = true;
          // A single selection makes boutonBas swap only index i with i + 1; i stays below nbTa -
          // 1, so its "already at the bottom" message never appears, and each swap rebuilds the
          // list and sets modif.
          jListTaches.setSelectedIndex(i);
          boutonBas();
        }
      }
    }
    jBtnZA.setEnabled(true);
    jBtnAZ.setEnabled(true);
  }

  public void jBtnAZ_mouseClicked(MouseEvent e) {
  }

  /**
   * Sorts the file list by abbreviation in descending order, lifting the larger of each pair
   * through boutonHaut.
   */
  public void boutonZA() {
    jBtnZA.setEnabled(false);
    jBtnAZ.setEnabled(false);
    boolean triEffectue = true;
    String nomDossier;
    String nomDossierp1;
    double noDossier;
    double noDossierp1;
    int nbDoMax = CadrePrincipal.taTab[0].nbTa;
    int i;
    int longueurMax = 0;
    for (i = 0; i < nbDoMax - 1; i++) {
      nomDossier = CadrePrincipal.taTab[i].abreviation;
      if (nomDossier.length() > longueurMax) {
        longueurMax = nomDossier.length();
      }
    }
    while (triEffectue == true) {
      triEffectue = false;
      nbDoMax = CadrePrincipal.taTab[0].nbTa;
      for (i = 0; i < nbDoMax - 1; i++) {

        nomDossier = CadrePrincipal.taTab[i].abreviation;
        nomDossierp1 = CadrePrincipal.taTab[i + 1].abreviation;
        noDossier = chaineEnNombre(nomDossier, longueurMax);
        noDossierp1 = chaineEnNombre(nomDossierp1, longueurMax);
        // For example, "A" against "B": 65 times 10 to the 10 is less than 66 times 10 to the 10,
        // so "B" moves up.
        if (noDossier < noDossierp1) {
          triEffectue = true;
          // Selecting i + 1, which is at least 1, keeps boutonHaut away from its "already at the
          // top" message.
          jListTaches.setSelectedIndex(i + 1);
          boutonHaut();
        }
      }
    }
    jBtnZA.setEnabled(true);
    jBtnAZ.setEnabled(true);
  }

  public void jBtnZA_mouseClicked(MouseEvent e) {
  }

  /**
   * Closes the window without the save call made by the close button.
   */
  public void jMenuItemFermer_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  /**
   * Replaces both lists with tasks read from a UTF-8 text file, one task per line.
   */
  public void jMenuItemImporterTaches_actionPerformed(ActionEvent e) {
    jFileChooser1.setFileFilter(new FileFilter() {
      public boolean accept(File f) {
        String name = f.getName().toLowerCase();
        // Names are lower-cased first, so "tasks.CSV" also passes; directories pass so the user
        // can browse.
        if (name.endsWith("csv") || f.isDirectory()) {
          return true;
        }
        return false;
      }

      public String getDescription() {
        return "fichiers csv";
      }
    });
    String nomF = Start.javaUserPath;
    nomF = nomF.substring(0, nomF.length() - 1);
    File f2 = new File(nomF);
    jFileChooser1.setCurrentDirectory(f2);
    int returnVal = jFileChooser1.showOpenDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      String fn = "";
      String dir = jFileChooser1.getSelectedFile().getPath();
      String nf2 = dir + fn;
      int pos;
      int n;
      tache taProvisoire;
      tache taProvisoire2;

      try (InputStream ips = new FileInputStream(nf2)) {
        // The file is decoded as UTF-8 whatever the platform's default charset.
        InputStreamReader ipsr = new InputStreamReader(ips, "UTF8");
        BufferedReader br = new BufferedReader(ipsr);
        String ligne;

        ligne = br.readLine();
        // Both counts are reset before reading, so the import replaces both lists instead of
        // adding to them.
        CadrePrincipal.taTab[0].nbTa = 0;
        CadrePrincipal.taTabG[0].nbTa = 0;
        // each line: "abbreviation;name", or a single value used for both
        while (ligne != null) {
          // Splits at the first ';' only: "AB;Assembly" gives abbreviation "AB" and name
          // "Assembly", and "AB;x;y" gives name "x;y".
          if ( (pos = ligne.indexOf(";")) > -1) {
            String sTacheAbreviation = "";
            sTacheAbreviation = ligne.substring(0, pos);
            String sTacheNom = ligne.substring(pos + 1, ligne.length());

            // A line made of ";" alone has both parts empty and is skipped.
            if (sTacheAbreviation.length() > 0 || sTacheNom.length() > 0) {
              taProvisoire = new tache();
              taProvisoire.code = "";
              taProvisoire.abreviation = sTacheAbreviation;
              taProvisoire.denomination = sTacheNom;
              // Separate objects for the two arrays, so a later change to a task in one list does
              // not show in the other.
              taProvisoire2 = new tache();
              taProvisoire2.code = "";
              taProvisoire2.abreviation = sTacheAbreviation;
              taProvisoire2.denomination = sTacheNom;

              n = CadrePrincipal.taTab[0].nbTa;
              CadrePrincipal.taTab[n] = taProvisoire;
              CadrePrincipal.taTab[0].nbTa = n + 1;
              n = CadrePrincipal.taTabG[0].nbTa;
              CadrePrincipal.taTabG[n] = taProvisoire2;
              CadrePrincipal.taTabG[0].nbTa = n + 1;
            }
          }
          else {
            // A line without ';' becomes a task whose abbreviation and name both equal the line;
            // empty lines are skipped.
            if (ligne.length() > 0) {
              String sTacheAbreviation = "";
              sTacheAbreviation = ligne;
              String sTacheNom = ligne;

              if (sTacheAbreviation.length() > 0 || sTacheNom.length() > 0) {
                taProvisoire = new tache();
                taProvisoire.code = "";
                taProvisoire.abreviation = sTacheAbreviation;
                taProvisoire.denomination = sTacheNom;
                taProvisoire2 = new tache();
                taProvisoire2.code = "";
                taProvisoire2.abreviation = sTacheAbreviation;
                taProvisoire2.denomination = sTacheNom;

                n = CadrePrincipal.taTab[0].nbTa;
                CadrePrincipal.taTab[n] = taProvisoire;
                CadrePrincipal.taTab[0].nbTa = n + 1;
                n = CadrePrincipal.taTabG[0].nbTa;
                CadrePrincipal.taTabG[n] = taProvisoire2;
                CadrePrincipal.taTabG[0].nbTa = n + 1;
              }
            }
          }

          ligne = br.readLine();
        }
        br.close();
        ipsr.close();
        ips.close();
      }
      catch (FileNotFoundException ex) {
        JOptionPane.showMessageDialog(this, "Ce fichier n'a pas pu être ouvert :\n" + ex);
      }
      catch (IOException ex) {
        JOptionPane.showMessageDialog(this, "La lecture du fichier s'est arrêtée sur une erreur :\n" + ex);
      }
      // Both lists are redrawn even after an error, showing whatever was read up to that point.
      remplitListeTaches();
      remplitListeTachesGenerales();
    }
  }

}

/**
 * Forwards clicks on A..Z to jBtnAZ_mouseClicked, whose body is empty; the sort runs from the
 * button's ActionListener.
 */
class CadreTaches_jBtnAZ_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnAZ_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnAZ_mouseClicked(e);
  }
}

/**
 * Forwards clicks on the general Bas button to an empty handler; boutonBasG runs from the
 * ActionListener.
 */
class CadreTaches_jBtnBasG_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnBasG_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnBasG_mouseClicked(e);
  }
}

/**
 * Forwards clicks on the file Bas button to an empty handler; boutonBas runs from the
 * ActionListener.
 */
class CadreTaches_jBtnBas_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnBas_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnBas_mouseClicked(e);
  }
}

/**
 * The only listener that makes the close button call jBtnFermer_actionPerformed, which saves
 * through CadrePrincipal before closing.
 */
class CadreTaches_jBtnFermer_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jBtnFermer_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnFermer_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the close button to jBtnFermer_mouseClicked, which disposes the frame.
 */
class CadreTaches_jBtnFermer_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnFermer_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnFermer_mouseClicked(e);
  }
}

/**
 * Forwards clicks on the general Haut button to an empty handler; boutonHautG runs from the
 * ActionListener.
 */
class CadreTaches_jBtnHautG_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnHautG_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnHautG_mouseClicked(e);
  }
}

/**
 * Forwards clicks on the file Haut button to an empty handler; boutonHaut runs from the
 * ActionListener.
 */
class CadreTaches_jBtnHaut_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnHaut_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnHaut_mouseClicked(e);
  }
}

/**
 * Forwards clicks on the general "-" button to an empty handler; deletion runs from the
 * ActionListener.
 */
class CadreTaches_jBtnMoinsGenerale_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnMoinsGenerale_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnMoinsGenerale_mouseClicked(e);
  }
}

/**
 * Forwards clicks on "<<" to an empty handler; boutonMoinsTous runs from the ActionListener.
 */
class CadreTaches_jBtnMoinsTous_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnMoinsTous_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnMoinsTous_mouseClicked(e);
  }
}

/**
 * Forwards clicks on the file "-" button to an empty handler; boutonMoins runs from the
 * ActionListener.
 */
class CadreTaches_jBtnMoins_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnMoins_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnMoins_mouseClicked(e);
  }
}

/**
 * Forwards clicks on the general nAuto button to an empty handler; boutonNautoG runs from the
 * ActionListener.
 */
class CadreTaches_jBtnNautoG_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnNautoG_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnNautoG_mouseClicked(e);
  }
}

/**
 * Forwards clicks on the file nAuto button to an empty handler; boutonNauto runs from the
 * ActionListener.
 */
class CadreTaches_jBtnNauto_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnNauto_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnNauto_mouseClicked(e);
  }
}

/**
 * Forwards clicks on ">>" to an empty handler; boutonPlusTous runs from the ActionListener.
 */
class CadreTaches_jBtnPlusTous_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnPlusTous_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnPlusTous_mouseClicked(e);
  }
}

/**
 * Forwards clicks on "+" to an empty handler; boutonPlus runs from the ActionListener.
 */
class CadreTaches_jBtnPlus_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnPlus_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnPlus_mouseClicked(e);
  }
}

/**
 * Forwards clicks on "<" to an empty handler; boutonSelectionMoins runs from the ActionListener.
 */
class CadreTaches_jBtnSelectionMoins_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnSelectionMoins_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnSelectionMoins_mouseClicked(e);
  }
}

/**
 * The ActionListener that makes ">" copy the selected general task into the file list.
 */
class CadreTaches_jBtnSelection_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jBtnSelection_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnSelection_actionPerformed(e);
  }
}

/**
 * Forwards clicks on ">" to an empty handler alongside the ActionListener above.
 */
class CadreTaches_jBtnSelection_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnSelection_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnSelection_mouseClicked(e);
  }
}

/**
 * Forwards clicks on Z..A to an empty handler; the sort runs from the ActionListener.
 */
class CadreTaches_jBtnZA_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jBtnZA_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnZA_mouseClicked(e);
  }
}

/**
 * Passes every click on the general list on; the handler reacts only to double-clicks.
 */
class CadreTaches_jListTachesGenerales_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jListTachesGenerales_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jListTachesGenerales_mouseClicked(e);
  }
}

/**
 * Passes every click on the file list on; the handler reacts only to double-clicks.
 */
class CadreTaches_jListTaches_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jListTaches_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jListTaches_mouseClicked(e);
  }
}

/**
 * Shows the help message when the help menu item is chosen.
 */
class CadreTaches_jMenuItemCm2i_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jMenuItemCm2i_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemCm2i_actionPerformed(e);
  }
}

/**
 * Forwards mouse clicks on the help menu item to an empty handler.
 */
class CadreTaches_jMenuItemCm2i_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreTaches adaptee;

  CadreTaches_jMenuItemCm2i_mouseAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jMenuItemCm2i_mouseClicked(e);
  }
}

/**
 * Saves the general list when its menu item is chosen.
 */
class CadreTaches_jMenuItemEnregistrerFichierTaches_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jMenuItemEnregistrerFichierTaches_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemEnregistrerFichierTaches_actionPerformed(e);
  }
}

/**
 * Saves the file list when its menu item is chosen.
 */
class CadreTaches_jMenuItemEnregistrerListeTachesFEC_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jMenuItemEnregistrerListeTachesFEC_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemEnregistrerListeTachesFEC_actionPerformed(e);
  }
}

/**
 * Closes the window from the menu, without the save done by the close button.
 */
class CadreTaches_jMenuItemFermer_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jMenuItemFermer_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemFermer_actionPerformed(e);
  }
}

/**
 * Starts the CSV import, which replaces both lists.
 */
class CadreTaches_jMenuItemImporterTaches_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jMenuItemImporterTaches_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemImporterTaches_actionPerformed(e);
  }
}

/**
 * Loads a file list, replacing taTab.
 */
class CadreTaches_jMenuItemOuvrirlisteTachesFEC_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jMenuItemOuvrirlisteTachesFEC_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemOuvrirlisteTachesFEC_actionPerformed(e);
  }
}

/**
 * Starts the reset confirmation.
 */
class CadreTaches_jMenuItemReinitialisationTaches_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jMenuItemReinitialisationTaches_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemReinitialisationTaches_actionPerformed(e);
  }
}

/**
 * Loads a general list, replacing taTabG.
 */
class CadreTaches_jMenuItemouvrirFichierTaches_actionAdapter implements java.awt.event.ActionListener {
  CadreTaches adaptee;

  CadreTaches_jMenuItemouvrirFichierTaches_actionAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemouvrirFichierTaches_actionPerformed(e);
  }
}

/**
 * Handles only window activation; the other WindowAdapter methods keep their empty defaults.
 */
class CadreTaches_this_windowAdapter extends java.awt.event.WindowAdapter {
  CadreTaches adaptee;

  CadreTaches_this_windowAdapter(CadreTaches adaptee) {
    this.adaptee = adaptee;
  }

  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}
