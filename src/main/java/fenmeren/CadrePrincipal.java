/*
 * Holds the program's shared state in static fields and shows it in a planning list that is
 * rebuilt from the current operation whenever its panel is repainted. Building the window lays out
 * the menus. It then replaces the general task list and the holidays with those saved under
 * Start.javaHome, when the flags say the files exist. Each menu item reaches its handler through a
 * small adapter class, and the handlers fill a window and open it. Several handlers pass data
 * through static fields: the chaining window works through CadreOperationTaches, and its result is
 * copied back to the task when it closes. When this window becomes active again, flags set
 * elsewhere decide whether the planning is redrawn or the file's task list is rebuilt from the
 * general one.
 */
package fenmeren;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Main window of Fenmeren: the planning panel, and the menus that open the other windows. The
 * state shared by the windows lives in its static fields.
 */
public class CadrePrincipal extends JFrame {
  private static final long serialVersionUID = -3802755718146410927L;

  /**
   * Set by the other windows when they are activated, so that the main window refreshes when it
   * becomes active again.
   */
  static boolean fenetreDesactivee = false;

  /**
   * Capacity of the arrays built by listeVide and congesVide; slots past the stored count stay
   * null.
   */
  static final int NB_MAX = 500;

  /**
   * The file's task list and the general task list; the count is in nbTa of element 0.
   */
  static tacheTableau[] taTab = listeVide();
  /**
   * Built the same way; the constructor replaces it with the saved list when the file exists, and
   * this_windowActivated copies it into taTab on request.
   */
  static tacheTableau[] taTabG = listeVide();

  /**
   * The operations; the program has one, numOperation 0.
   */
  static ClassOperation[] opTab = { new ClassOperation() };
  /**
   * Index into opTab, read by every handler that works on the current operation's tasks.
   */
  static int numOperation = 0;

  /**
   * Set to true when ajouteTacheOperation adds a task to the operation.
   */
  static boolean modif = false;
  /**
   * Checked and cleared in this_windowActivated, which then rebuilds taTab from taTabG.
   */
  static boolean reinitialisationTaches = false;
  /**
   * Holds the abbreviation chosen in the add-task dialog; an empty value means no choice.
   */
  static String dialTache = "";

  /**
   * The holiday periods; the count and the display settings are on element 0.
   */
  static classConges[] coTab = congesVide();
  /**
   * Set to true by devalideConges.
   */
  static boolean modifConges = false;
  static int nbPassagesPlanning1OperationDesTaches = 0;
  static String dialDate = "";
  /**
   * A zero width here means the holiday window has never been placed, so it is opened centred
   * instead.
   */
  static ClassParamsFenetre paramsFenetreConges = new ClassParamsFenetre();

  static ClassPreferences pr = new ClassPreferences();
  /**
   * Chaining settings; its ligne flag fills the chaining box of the preferences form.
   */
  static ClassChaine ch = new ClassChaine();

  /**
   * Undo is not turned on anywhere in the program.
   */
  static boolean annulations = false;

  static Font policeAbreviation;
  static Font policeIntitule;
  static Font policeDateDebut;
  static Font policeDateFin;
  static Font policePostit;
  static Font policePostitDates;

  static CadreOperations dlgCaOp = new CadreOperations();
  static CadreTitrePlanning dlgTiPl = new CadreTitrePlanning();
  static CadreCalendrier dlgCa = new CadreCalendrier();
  /**
   * Null until the preferences menu item is first used; afficheContenuPreferences reads it, so it
   * must be assigned before that call.
   */
  static CadrePreferences dlgPreferences;

  /**
   * afficheTachesOperation rewrites this model, and the list shows it through the renderer set in
   * jbInit.
   */
  static DefaultListModel listeTachesOperation = new DefaultListModel();
  static JList jListPlanning = new JList(listeTachesOperation);

  /**
   * The planning: its list of the tasks of the current operation is rebuilt on every repaint().
   */
  static JPanel jPanelPlanning = new JPanel(new BorderLayout()) {
    // Static fields are initialised in textual order, so the list and model that this override
    // uses are declared above it.
    public void repaint() {
      super.repaint();
      // Runs after the superclass call, so every repaint request, including those from
      // ajouteTacheOperation and devalideConges, also rebuilds the task list.
      afficheTachesOperation();
    }
  };

  public CadrePrincipal() {
    try {
      // A layout failure is printed, and the loading below still runs.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    if (Fenmeren.fichierExisteTaches) {
      try {
        // The general list is read through the stream that CadreTaches.fluxTaches builds, as
        // lecture_params does for the activation.
        ObjectInputStream o = CadreTaches.fluxTaches(new FileInputStream(Start.javaHome + "Taches"));
        taTabG = (tacheTableau[]) o.readObject();
        o.close();
      }
      catch (Exception e) {
        // On any read or cast error, the empty list from listeVide stays in place.
        e.printStackTrace();
      }
    }
    if (Fenmeren.fichierExisteConges) {
      try {
        ObjectInputStream o = new ObjectInputStream(new FileInputStream(Start.javaHome + "Conges"));
        // The filter accepts only this package, java.lang, Date and Color, and rejects every other
        // class the stream names. readObject then throws, and coTab keeps the empty holiday list.
        o.setObjectInputFilter(ObjectInputFilter.Config.createFilter("fenmeren.*;java.lang.*;java.util.Date;java.awt.Color;!*"));
        coTab = (classConges[]) o.readObject();
        o.close();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void jbInit() throws Exception {
    this.setTitle(Start.sNomLogiciel + " - V" + Start.sNumVersion);
    this.setSize(new Dimension(900, 650));
    // Closing the main window ends the program.
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.setJMenuBar(jMenuBar1);
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().add(jPanelPlanning, BorderLayout.CENTER);
    // Listens for activation, so that changes made in other windows reach the planning.
    this.addWindowListener(new CadrePrincipal_this_windowAdapter(this));
    jPanelPlanning.add(new JScrollPane(jListPlanning), BorderLayout.CENTER);
    jListPlanning.setCellRenderer(new CadrePrincipal_jListPlanning_cellRenderer());
    jMenuFichier.setText("Fichier");
    jMenuItemQuitter.setText("Quitter");
    jMenuItemQuitter.addActionListener(new CadrePrincipal_jMenuItemQuitter_actionAdapter(this));
    jMenuTaches.setText("Tâches");
    jMenuItemPert.setText("Pert de la tâche…");
    jMenuItemPert.addActionListener(new CadrePrincipal_jMenuItemPert_actionAdapter(this));
    jMenuItemChainage.setText("Chaînage de la tâche…");
    jMenuItemChainage.addActionListener(new CadrePrincipal_jMenuItemChainage_actionAdapter(this));
    jMenuItemPoliceCouleur.setText("Polices & couleurs des tâches…");
    jMenuItemPoliceCouleur.addActionListener(new CadrePrincipal_jMenuItemPoliceCouleur_actionAdapter(this));
    jMenuItemListesTaches.setText("Listes des tâches…");
    jMenuItemListesTaches.addActionListener(new CadrePrincipal_jMenuItemListesTaches_actionAdapter(this));
    jMenuItemAjoutTache.setText("Ajouter une tâche…");
    jMenuItemAjoutTache.addActionListener(new CadrePrincipal_jMenuItemAjoutTache_actionAdapter(this));
    jMenuPlanning.setText("Planning");
    jMenuItemConges.setText("Congés…");
    jMenuItemConges.addActionListener(new CadrePrincipal_jMenuItemConges_actionAdapter(this));
    jMenuItemPreferences.setText("Préférences…");
    jMenuItemPreferences.addActionListener(new CadrePrincipal_jMenuItemPreferences_actionAdapter(this));
    jMenuImpression.setText("Impression");
    jMenuItemTableauFinancier.setText("Tableau financier…");
    jMenuItemTableauFinancier.addActionListener(new CadrePrincipal_jMenuItemTableauFinancier_actionAdapter(this));
    jMenuAide.setText("Aide");
    jMenuItemQuestion.setText("Poser une question…");
    jMenuItemQuestion.addActionListener(new CadrePrincipal_jMenuItemQuestion_actionAdapter(this));
    jMenuItemAPropos.setText("À propos…");
    jMenuItemAPropos.addActionListener(new CadrePrincipal_jMenuItemAPropos_actionAdapter(this));
    // Items are added in the order they appear in each menu, and the menus in the order they
    // appear in the bar.
    jMenuFichier.add(jMenuItemQuitter);
    jMenuTaches.add(jMenuItemListesTaches);
    jMenuTaches.add(jMenuItemAjoutTache);
    jMenuTaches.add(jMenuItemPert);
    jMenuTaches.add(jMenuItemChainage);
    jMenuTaches.add(jMenuItemPoliceCouleur);
    jMenuPlanning.add(jMenuItemConges);
    jMenuPlanning.add(jMenuItemPreferences);
    jMenuImpression.add(jMenuItemTableauFinancier);
    jMenuAide.add(jMenuItemQuestion);
    jMenuAide.add(jMenuItemAPropos);
    jMenuBar1.add(jMenuFichier);
    jMenuBar1.add(jMenuTaches);
    jMenuBar1.add(jMenuPlanning);
    jMenuBar1.add(jMenuImpression);
    jMenuBar1.add(jMenuAide);
    // The icon is looked for in Start.javaHome; getImage loads it later, so a missing file raises
    // no error here.
    Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
    this.setIconImage(icone);
  }

  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFichier = new JMenu();
  JMenuItem jMenuItemQuitter = new JMenuItem();
  JMenu jMenuTaches = new JMenu();
  JMenuItem jMenuItemListesTaches = new JMenuItem();
  JMenuItem jMenuItemAjoutTache = new JMenuItem();
  JMenuItem jMenuItemPert = new JMenuItem();
  JMenuItem jMenuItemChainage = new JMenuItem();
  JMenuItem jMenuItemPoliceCouleur = new JMenuItem();
  JMenu jMenuPlanning = new JMenu();
  JMenuItem jMenuItemConges = new JMenuItem();
  JMenuItem jMenuItemPreferences = new JMenuItem();
  JMenu jMenuImpression = new JMenu();
  JMenuItem jMenuItemTableauFinancier = new JMenuItem();
  JMenu jMenuAide = new JMenu();
  JMenuItem jMenuItemQuestion = new JMenuItem();
  JMenuItem jMenuItemAPropos = new JMenuItem();

  /**
   * Reads the saved activation, one serialized ClassActivation in Start.javaHome + "params", when
   * that file exists.
   */
  static void lecture_params() {
    File fichierParams = new File(Start.javaHome + "params");
    if (fichierParams.exists()) {
      try {
        ObjectInputStream o = CadreTaches.fluxTaches(new FileInputStream(fichierParams));
        // On failure the stack trace is printed, and Fenmeren.activation keeps its former value.
        Fenmeren.activation = (ClassActivation) o.readObject();
        o.close();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  static tacheTableau[] listeVide() {
    // Only element 0 is created, because it carries the count; every other slot stays null until
    // it is filled.
    tacheTableau[] liste = new tacheTableau[NB_MAX];
    liste[0] = new tache();
    return liste;
  }

  static classConges[] congesVide() {
    classConges[] conges = new classConges[NB_MAX];
    // Element 0 carries the count and the display settings, so it must exist even when the list is
    // empty.
    conges[0] = new classConges();
    return conges;
  }

  /**
   * Copies only the five identifying fields into a new tache, which the assignment in listeVide
   * shows to be a tacheTableau too. Planning fields such as dates and chaining are left to the
   * caller.
   */
  static tache copieTache(tacheTableau ta) {
    tache t = new tache();
    t.code = ta.code;
    t.abreviation = ta.abreviation;
    t.denomination = ta.denomination;
    t.complement = ta.complement;
    t.tacheImproductive = ta.tacheImproductive;
    return t;
  }

  /**
   * Saves the general task list in Start.javaHome + "Taches" and the holidays in
   * Start.javaHome + "Conges".
   */
  static void reseauSauveEtTermineModification() {
    try {
      // Each file is rewritten from scratch; because both writes share one try, a failure while
      // writing Taches means Conges is not written either.
      ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(Start.javaHome + "Taches"));
      o.writeObject(taTabG);
      o.close();
      o = new ObjectOutputStream(new FileOutputStream(Start.javaHome + "Conges"));
      o.writeObject(coTab);
      o.close();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps a copy of the operations and of the preferences before a change, under the name of the
   * action, in Start.javaHome + "sAnnulations".
   */
  static void enregistreAnnulation(String action) {
    try {
      File dossier = new File(Start.javaHome + "sAnnulations");
      dossier.mkdirs();
      // The file is named after the action, so saving the same action again overwrites its copy.
      ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(new File(dossier, action)));
      o.writeObject(opTab);
      // opTab is written before pr, so a reader of this file must read them back in the same
      // order.
      o.writeObject(pr);
      o.close();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills the whole preferences form from pr and ch.
   */
  static void afficheContenuPreferences() {
    // Reads the static field, so dlgPreferences must already be created, as
    // jMenuItemPreferences_actionPerformed does just before calling this.
    CadrePreferences f = dlgPreferences;
    f.jCheckBoxSuppressionTousLesMois.setSelected(pr.bSupprimeTousMois);
    f.jCheckBoxSupressionToutesdates.setSelected(pr.bSupprimeToutesDates);
    f.jCheckBoxCacheDateDebut.setSelected(pr.bCacheDateDebut);
    f.jCheckBoxCacheDateFin.setSelected(pr.bCacheDateFin);
    f.jCheckBoxAlertesChevauchementsOperations.setSelected(pr.alertesChevauchementsOperations);
    f.jCheckBoxAlertesChevauchementsTaches.setSelected(pr.alertesChevauchementsTaches);
    f.jCheckBoxNbJours.setSelected(pr.affichageNbJours);
    f.jCheckBoxIntitule.setSelected(pr.affichageIntitules);
    f.jCheckBoxAffichageDateDebutFin.setSelected(pr.affichageDateDebutFin);
    f.jCheckBoxAffichageOperationHaut.setSelected(pr.affichageOperationHaut);
    f.jCheckBoxLignesHorizontales.setSelected(pr.affichageLignesHorizontales);
    f.jCheckBoxAffichageMontant.setSelected(pr.affichageMontant);
    f.jCheckBoxRedimensionnementAutomatiqueLot.setSelected(pr.redimensionnementAutomatiqueLot);
    f.jCheckBoxRedimensionnementAutomatiquePlanning.setSelected(pr.redimensionnementAutomatiquePlanning);
    f.jCheckBoxAffichageDimanches.setSelected(pr.dimancheAffichage);
    f.jCheckBoxAffichageLignesMois.setSelected(pr.limiteMoisAffichage);
    f.jCheckBoxbAffichageLigneSemainePlanningsAnnuels.setSelected(pr.bAffichageLigneSemainePlanningsAnnuels);
    f.jCheckBoxCadresHorizontaux.setSelected(pr.affichageCadresHorizontaux);
    f.jCheckBoxAffichageDatesMargeGauche.setSelected(pr.datesMarcheGaucheAffichage);
    f.chckbxAffichageLignesJours.setSelected(pr.bAffichageLigneJour);
    f.jCheckBoxChainage.setSelected(ch.ligne);
    // Each margin goes into its text field here and into its slider below, so both show the same
    // value.
    f.jTextFieldMargeGauche.setText(String.valueOf(pr.marcheGauche));
    f.jTextFieldMargeGaucheGauche.setText(String.valueOf(pr.iGaucheMargeGauche));
    f.jTextFieldMargeHaute.setText(String.valueOf(pr.margeHaute));
    f.jTextFieldEcartOperationAffichee.setText(String.valueOf(pr.ecartOperationAffichee));
    f.jSliderMargeGauche.setValue(pr.marcheGauche);
    f.jSliderMargeGaucheGauche.setValue(pr.iGaucheMargeGauche);
    f.jSliderMargeHaute.setValue(pr.margeHaute);
    f.jSliderDecrementOP.setValue(pr.ecartOperationAffichee);
    f.jSliderLignesHorizontales.setValue(pr.ecartLignesHorizontales);
    f.jSliderYLignesHorizontales.setValue(pr.yLignesHorizontales);
    // The colours are stored on the form's fields rather than set on a component here.
    f.newColorLignesHorizontales = pr.couleurLignesHorizontales;
    f.newColorDimanches = pr.dimancheCouleur;
    f.newColorLignesMois = pr.limiteMoisCouleur;
    f.newColorLignesSemainesPlanningsAnnuels = pr.cLigneSemainePlanningsAnnuels;
  }

  static void afficheContenuReglette() {
    // The overridden repaint also rebuilds the task list.
    jPanelPlanning.repaint();
  }

  /**
   * Marks the holidays as changed and redraws the planning.
   */
  static void devalideConges() {
    modifConges = true;
    jPanelPlanning.repaint();
  }

  /**
   * Lists the tasks of the current operation: number, abbreviation, denomination. The selection is
   * kept.
   */
  static void afficheTachesOperation() {
    // clear() drops the selection, so the selected indices are saved first and restored after the
    // refill; indices past the new end are ignored by setSelectedIndices.
    int[] selection = jListPlanning.getSelectedIndices();
    listeTachesOperation.clear();
    tache[] taches = opTab[numOperation].tache;
    // The count lives in element 0, and the shown number is 1-based, so task 0 appears as "1 ...".
    for (int i = 0; i < taches[0].nbTaches; i++) {
      listeTachesOperation.addElement((i + 1) + " " + taches[i].abreviation + " " + taches[i].denomination);
    }
    jListPlanning.setSelectedIndices(selection);
  }

  /**
   * Appends to the current operation a task copied from an entry of the file's task list.
   */
  static void ajouteTacheOperation(tacheTableau ta) {
    tache[] taches = opTab[numOperation].tache;
    // The count is also the first free slot: with three tasks, the new one goes to index 3 and the
    // count becomes 4.
    int n = taches[0].nbTaches;
    taches[n] = copieTache(ta);
    taches[n].nomTache = ta.abreviation;
    taches[n].sIntitule = ta.denomination;
    taches[n].Pert = new ClassPert();
    taches[n].nbJours = "1";
    // Start and end are both today at midnight in the system time zone, with a length of one day.
    taches[n].debutTache = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
    taches[n].finTache = taches[n].debutTache;
    taches[n].tabChaine = new ClassChaine[50];
    // The chain array gets its first element, so code that reads tabChaine[0] finds an object.
    taches[n].tabChaine[0] = new ClassChaine();
    // The count is raised only after the slot is filled.
    taches[0].nbTaches = n + 1;
    modif = true;
    // Repainting rebuilds the list, so the new task appears at once.
    jPanelPlanning.repaint();
  }

  /**
   * Places a window at the centre of this one.
   */
  void centre(java.awt.Window fenetre) {
    Dimension dlgSize = fenetre.getSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    // Example: a 420 by 430 window over a 900 by 650 frame at (100, 50) goes to (340, 160). A
    // window larger than the frame gets a negative offset and starts above or to the left of it.
    fenetre.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
  }

  /**
   * Refreshes the planning when another window was active, and resets the file's task list to a
   * copy of the general list when CadreTaches asked for it.
   */
  public void this_windowActivated(WindowEvent e) {
    if (reinitialisationTaches) {
      reinitialisationTaches = false;
      // A new array is built and swapped in at the end, so taTab never holds a half-copied list.
      tacheTableau[] liste = listeVide();
      for (int i = 0; i < taTabG[0].nbTa; i++) {
        liste[i] = copieTache(taTabG[i]);
      }
      // The count is set after the loop because copying index 0 replaced the element that carried
      // it.
      liste[0].nbTa = taTabG[0].nbTa;
      taTab = liste;
      jPanelPlanning.repaint();
    }
    // The two checks are independent, so a reset and a pending refresh on the same activation
    // repaint twice.
    if (fenetreDesactivee) {
      fenetreDesactivee = false;
      jPanelPlanning.repaint();
    }
  }

  public void jMenuItemListesTaches_actionPerformed(ActionEvent e) {
    CadreTaches dlg = new CadreTaches();
    dlg.setTitle("Listes des tâches");
    dlg.setSize(new Dimension(900, 600));
    centre(dlg);
    // Both lists are filled after the window is sized and before it is shown.
    dlg.remplitListeTaches();
    dlg.remplitListeTachesGenerales();
    dlg.setVisible(true);
  }

  /**
   * Adds to the operation the task of the file's list whose abbreviation the dialog returns.
   */
  public void jMenuItemAjoutTache_actionPerformed(ActionEvent e) {
    // Cleared first, so that a dialog closed without a choice leaves it empty and nothing is
    // added.
    dialTache = "";
    DialogueChoixTache dlg = new DialogueChoixTache();
    for (int i = 0; i < taTab[0].nbTa; i++) {
      dlg.jCmbTaches.addItem(taTab[i].abreviation + " " + taTab[i].denomination);
    }
    dlg.setTitle("Ajout d'une tâche");
    dlg.setSize(new Dimension(500, 300));
    centre(dlg);
    dlg.setVisible(true);
    if (dialTache.length() > 0) {
      int trouve = -1;
      // When abbreviations repeat, the last match wins, because the loop does not stop at the
      // first one.
      for (int i = 0; i < taTab[0].nbTa; i++) {
        if (taTab[i].abreviation.compareTo(dialTache) == 0) {
          trouve = i;
        }
      }
      if (trouve == -1) {
        JOptionPane.showMessageDialog(null, "La tâche " + dialTache + " n'est pas dans la liste des tâches du fichier.",
                                      "Attention !", JOptionPane.INFORMATION_MESSAGE);
      }
      else {
        ajouteTacheOperation(taTab[trouve]);
      }
    }
  }

  /**
   * Opens the holidays where they were last placed, or centred the first time.
   */
  public void jMenuItemConges_actionPerformed(ActionEvent e) {
    CadreConges dlg = new CadreConges();
    dlg.setTitle("Congés");
    if (paramsFenetreConges.largeurFenetre == 0) {
      dlg.setSize(new Dimension(810, 640));
      centre(dlg);
    }
    else {
      dlg.setBounds(paramsFenetreConges.posX, paramsFenetreConges.posY, paramsFenetreConges.largeurFenetre,
                    paramsFenetreConges.hauteurFenetre);
    }
    // Initialised after its bounds are set, whether those were restored or centred.
    dlg.initialisation();
    dlg.setVisible(true);
  }

  public void jMenuItemPert_actionPerformed(ActionEvent e) {
    // An index of -1 means no row is selected.
    int i = jListPlanning.getSelectedIndex();
    if (i == -1) {
      JOptionPane.showMessageDialog(null, "Sélectionnez d'abord une tâche du planning.", "Attention !",
                                    JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      CadrePert dlg = new CadrePert();
      dlg.setTitle("Pert de la tâche");
      dlg.iNoTacheEnCours = i;
      // The label shows the 1-based number, while iNoTacheEnCours keeps the 0-based index.
      dlg.jLblNoTachePrecedentEtape.setText(String.valueOf(i + 1));
      dlg.jLblNomtachePrecedentCetteEtape.setText(opTab[numOperation].tache[i].nomTache);
      centre(dlg);
      dlg.setVisible(true);
    }
  }

  /**
   * Opens the chaining of the selected task to another task of the operation. The window works on
   * the task's chain through CadreOperationTaches, and what it leaves there goes back to the task
   * when it closes.
   */
  public void jMenuItemChainage_actionPerformed(ActionEvent e) {
    int i = jListPlanning.getSelectedIndex();
    if (i == -1) {
      JOptionPane.showMessageDialog(null, "Sélectionnez d'abord une tâche du planning.", "Attention !",
                                    JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      tache[] taches = opTab[numOperation].tache;
      CadreChaine dlg = new CadreChaine();
      dlg.setTitle("Chaînage de la tâche");
      dlg.jLabelTypePlanning.setText("T");
      dlg.jLabelPremiereALier.setText(taches[i].nomTache);
      dlg.jLabelNumTache.setText(String.valueOf(i + 1));
      dlg.iNumOperation = numOperation;
      dlg.iNumTache = i;
      // The two combo boxes are filled in step, each name matched by its task index, with the
      // selected task skipped. Example: with three tasks and the second one selected, they hold
      // the names of tasks 0 and 2 and the numbers "0" and "2".
      for (int j = 0; j < taches[0].nbTaches; j++) {
        if (j != i) {
          dlg.jComboBoxDeuxieme.addItem(taches[j].nomTache);
          dlg.jComboBoxNumDeuxieme.addItem(String.valueOf(j));
        }
      }
      dlg.jComboBoxTypeLiaison.addItem("Début de la première au début de la seconde");
      dlg.jComboBoxTypeLiaison.addItem("Fin de la première au début de la seconde");
      dlg.jComboBoxTypeLiaison.addItem("Fin de la première à la fin de la seconde");
      dlg.jComboBoxTypeLiaison.addItem("Début de la première à la fin de la seconde");
      // No link type is preselected.
      dlg.jComboBoxTypeLiaison.setSelectedIndex(-1);
      // The task's chain, its chain array and its chaining flag are placed in the
      // CadreOperationTaches fields, where the dialog edits them.
      CadreOperationTaches.chaine = taches[i].chaine;
      CadreOperationTaches.tabChaine = taches[i].tabChaine;
      CadreOperationTaches.jCheckBoxChainage.setSelected(taches[i].chainage);
      // Passing the same array means that changes the dialog makes to its elements are also seen
      // through CadreOperationTaches.tabChaine.
      dlg.tabChaine = CadreOperationTaches.tabChaine;
      dlg.remplitTableMultiLiaison();
      // The listener is added before the window is shown, so the write-back on close is not
      // missed.
      dlg.addWindowListener(new CadrePrincipal_dlgChaine_windowAdapter(this));
      dlg.setSize(new Dimension(420, 430));
      centre(dlg);
      dlg.setVisible(true);
    }
  }

  public void dlgChaine_windowClosed(WindowEvent e) {
    // The operation and task numbers are read from the dialog, so the write-back reaches the task
    // that was opened even if numOperation has changed since.
    CadreChaine dlg = (CadreChaine) e.getWindow();
    tache t = opTab[dlg.iNumOperation].tache[dlg.iNumTache];
    t.chaine = CadreOperationTaches.chaine;
    t.tabChaine = CadreOperationTaches.tabChaine;
    // This runs on windowClosed, which comes after the dialog is disposed, not when its close box
    // is pressed.
    t.chainage = CadreOperationTaches.jCheckBoxChainage.isSelected();
  }

  public void jMenuItemPreferences_actionPerformed(ActionEvent e) {
    // A new form is created each time, so its fields come only from pr and ch.
    dlgPreferences = new CadrePreferences();
    dlgPreferences.setTitle("Préférences");
    dlgPreferences.setSize(new Dimension(820, 640));
    centre(dlgPreferences);
    afficheContenuPreferences();
    dlgPreferences.setVisible(true);
  }

  /**
   * Fonts and colours of the tasks of the current operation: those selected in the planning, or
   * all of them when none is selected.
   */
  public void jMenuItemPoliceCouleur_actionPerformed(ActionEvent e) {
    CadrePoliceCouleur dlg = new CadrePoliceCouleur();
    dlg.setTitle("Polices & couleurs des tâches");
    dlg.jLblType.setText("3");
    dlg.jLblNom.setText("Tâches du planning");
    dlg.jLblNum.setText(String.valueOf(numOperation + 1));
    // The selected rows are also task indices, because the list is built in task order.
    dlg.selectedIndices = jListPlanning.getSelectedIndices();
    dlg.setSize(new Dimension(730, 480));
    centre(dlg);
    dlg.setVisible(true);
  }

  /**
   * Preview of the financial table of the current operation: one row per task, 45 rows a page.
   */
  public void jMenuItemTableauFinancier_actionPerformed(ActionEvent e) {
    tache[] taches = opTab[numOperation].tache;
    int nbTaches = taches[0].nbTaches;
    // The table's settings are static fields of ImpCadreFinanceGlobal and are set before its
    // window is created.
    ImpCadreFinanceGlobal.typeRecapitulatif = 1;
    ImpCadreFinanceGlobal.iNoPremiereLigneImprimee = 0;
    ImpCadreFinanceGlobal.noPage = 1;
    // Rounds up, with a minimum of one page: 0 or 45 tasks give 1 page, and 46 give 2.
    ImpCadreFinanceGlobal.nbPages = Math.max(1, (nbTaches + 44) / 45);
    ImpCadreFinanceGlobal.titre = new String[] { "N°", "Abréviation", "Dénomination", "Jours", "Début", "Fin" };
    // Dates are shown as day/month/year with a four-digit year.
    SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
    for (int i = 0; i < nbTaches; i++) {
      // Rows start at index 0 of contTable and follow the task order.
      ImpCadreFinanceGlobal.contTable[i] = new String[] { String.valueOf(i + 1), taches[i].abreviation,
          taches[i].denomination, taches[i].nbJours, formatDate.format(taches[i].debutTache),
          formatDate.format(taches[i].finTache) };
    }
    ImpCadreFinanceGlobal dlg = new ImpCadreFinanceGlobal();
    dlg.setSize(new Dimension(420, 620));
    // The title shows page 1 out of nbPages.
    dlg.setTitle("Prévisualisation récapitulatif (" + ImpCadreFinanceGlobal.noPage + "/" + ImpCadreFinanceGlobal.nbPages + ")");
    centre(dlg);
    dlg.setVisible(true);
  }

  public void jMenuItemQuitter_actionPerformed(ActionEvent e) {
    // Ends the virtual machine at once, as closing the main window does.
    System.exit(0);
  }

  /**
   * The question window ends the program when its own main opens it; from here closing it only
   * closes the window.
   */
  public void jMenuItemQuestion_actionPerformed(ActionEvent e) {
    CadreQuestion dlg = new CadreQuestion();
    dlg.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    centre(dlg);
    dlg.setVisible(true);
  }

  public void jMenuItemAPropos_actionPerformed(ActionEvent e) {
    CadreAboutBox dlg = new CadreAboutBox();
    // The version label is set before sizing and showing.
    dlg.lblVersion.setText("Version " + Start.sNumVersion);
    dlg.setSize(new Dimension(560, 250));
    centre(dlg);
    dlg.setVisible(true);
  }
}

/**
 * Forwards the click to the window's handler; each adapter below does the same for its own menu
 * item or window event.
 */
class CadrePrincipal_jMenuItemQuitter_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemQuitter_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemQuitter_actionPerformed(e);
  }
}

class CadrePrincipal_jMenuItemQuestion_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemQuestion_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemQuestion_actionPerformed(e);
  }
}

class CadrePrincipal_jMenuItemAPropos_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemAPropos_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemAPropos_actionPerformed(e);
  }
}

/**
 * Only windowActivated is overridden; other window events keep the empty methods of WindowAdapter.
 */
class CadrePrincipal_this_windowAdapter extends java.awt.event.WindowAdapter {
  CadrePrincipal adaptee;

  CadrePrincipal_this_windowAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}

class CadrePrincipal_jMenuItemListesTaches_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemListesTaches_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemListesTaches_actionPerformed(e);
  }
}

class CadrePrincipal_jMenuItemAjoutTache_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemAjoutTache_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemAjoutTache_actionPerformed(e);
  }
}

class CadrePrincipal_jMenuItemConges_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemConges_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemConges_actionPerformed(e);
  }
}

class CadrePrincipal_jMenuItemPreferences_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemPreferences_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemPreferences_actionPerformed(e);
  }
}

class CadrePrincipal_jMenuItemPoliceCouleur_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemPoliceCouleur_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemPoliceCouleur_actionPerformed(e);
  }
}

/**
 * Draws each task of the planning in its own font and colour, when they are set.
 */
class CadrePrincipal_jListPlanning_cellRenderer extends DefaultListCellRenderer {
  private static final long serialVersionUID = 1529017632205877318L;

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                boolean cellHasFocus) {
    // The superclass sets the text and the default or selection colours first; this code then
    // overrides the font and colour where the task has them.
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    // The row index is the task index, because afficheTachesOperation adds the tasks in order.
    tache t = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[index];
    if (t.police != null) {
      setFont(t.police);
    }
    // The task colour is skipped on a selected row, so the row keeps the selection's foreground.
    if (t.couleur != null && !isSelected) {
      setForeground(t.couleur);
    }
    return this;
  }
}

class CadrePrincipal_jMenuItemPert_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemPert_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemPert_actionPerformed(e);
  }
}

class CadrePrincipal_jMenuItemChainage_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemChainage_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemChainage_actionPerformed(e);
  }
}

/**
 * Registered only on the chaining window, so the cast in dlgChaine_windowClosed holds.
 */
class CadrePrincipal_dlgChaine_windowAdapter extends java.awt.event.WindowAdapter {
  CadrePrincipal adaptee;

  CadrePrincipal_dlgChaine_windowAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosed(WindowEvent e) {
    adaptee.dlgChaine_windowClosed(e);
  }
}

/**
 * Opens the financial table preview from the Impression menu.
 */
class CadrePrincipal_jMenuItemTableauFinancier_actionAdapter implements java.awt.event.ActionListener {
  CadrePrincipal adaptee;

  CadrePrincipal_jMenuItemTableauFinancier_actionAdapter(CadrePrincipal adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemTableauFinancier_actionPerformed(e);
  }
}
