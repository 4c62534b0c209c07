/*
 * Tests drive the task-list window, the task editor and the task-choice dialog through their Swing
 * controls, then check the static arrays CadrePrincipal.taTab and taTabG and the rows the lists
 * display. Each test starts from demarre with both arrays emptied on the event thread, and ends
 * with fermeTout. Clicks that bring up a dialog are issued through lance and then answered with
 * repond, repondOK or choisitFichier. Other clicks run inside surEdt before the assertions read
 * the state.
 */
package fenmeren;

import static fenmeren.Programme.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JList;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TachesTest {
  /**
   * Set by ouvre; tests that never call ouvre leave it unused.
   */
  CadreTaches fenetre;

  static tache ta(String code, String abreviation, String denomination) {
    tache t = new tache();
    t.code = code;
    t.abreviation = abreviation;
    t.denomination = denomination;
    return t;
  }

  /**
   * Copies the tasks into the first slots of an empty list, then stores the count in element 0's
   * nbTa, the only place the count is kept; liste(A, B) sets A.nbTa to 2, and liste() sets it to 0
   * on listeVide's own first element.
   */
  static tacheTableau[] liste(tache... taches) {
    tacheTableau[] l = CadrePrincipal.listeVide();
    for (int i = 0; i < taches.length; i++) {
      l[i] = taches[i];
    }
    l[0].nbTa = taches.length;
    return l;
  }

  /**
   * Joins the abbreviations of the first l[0].nbTa elements with single spaces, and trim drops the
   * final space, so three tasks give "B A C" and an empty list gives "".
   */
  static String abreviations(tacheTableau[] l) {
    String s = "";
    for (int i = 0; i < l[0].nbTa; i++) {
      s += l[i].abreviation + " ";
    }
    return s.trim();
  }

  /**
   * Returns the raw model element; tests compare it with the expected row text.
   */
  static Object ligne(JList liste, int i) {
    return liste.getModel().getElementAt(i);
  }

  /**
   * Replaces both task lists with empty ones and the operations with a single fresh
   * ClassOperation, so no test sees another test's data.
   */
  @BeforeEach
  void demarrage() throws Exception {
    demarre();
    surEdt(() -> {
      CadrePrincipal.taTab = CadrePrincipal.listeVide();
      CadrePrincipal.taTabG = CadrePrincipal.listeVide();
      CadrePrincipal.opTab = new ClassOperation[] { new ClassOperation() };
      CadrePrincipal.jPanelPlanning.repaint();
    });
  }

  @AfterEach
  void fermeture() throws Exception {
    fermeTout();
  }

  /**
   * The arrays are installed before the menu click so the window lists them as soon as it opens.
   */
  void ouvre(tacheTableau[] fichier, tacheTableau[] generale) throws Exception {
    surEdt(() -> {
      CadrePrincipal.taTab = fichier;
      CadrePrincipal.taTabG = generale;
    });
    lance(() -> cadre.jMenuItemListesTaches.doClick());
    fenetre = attendFenetre(CadreTaches.class);
  }

  /**
   * Waits for the task editor to fill its fields, which it does when it is activated.
   */
  static CadreTachePLus editeur() throws Exception {
    CadreTachePLus plus = attendFenetre(CadreTachePLus.class);
    // The code field still shows its own name until the editor has filled it.
    attend(() -> !plus.jTextCode.getText().equals("jTextCode"));
    attendEdt();
    return plus;
  }

  @Test
  void validerAjouteUneTacheGenerale() throws Exception {
    // A task added through the editor goes into the general list only; the file list keeps a count
    // of 0.
    ouvre(liste(), liste());
    surEdt(() -> fenetre.jBtnPlus.doClick());
    CadreTachePLus plus = editeur();
    surEdt(() -> {
      plus.jTextCode.setText("01");
      plus.jTextAbreviation.setText("MAC");
      plus.jTextDenomination.setText("Maçonnerie");
    });
    surEdt(() -> plus.jBtnValider.doClick());
    assertFalse(plus.isShowing());
    assertEquals(1, CadrePrincipal.taTabG[0].nbTa);
    assertEquals("MAC", CadrePrincipal.taTabG[0].abreviation);
    assertEquals(0, CadrePrincipal.taTab[0].nbTa);
    assertEquals("01 MAC Maçonnerie", ligne(CadreTaches.jListTachesGenerales, 0));
  }

  @Test
  void modifierUneTacheGeneraleMontreEtEnregistreSesPropresDonnees() throws Exception {
    // Both lists use the same codes with different text, so the assertions reveal which list the
    // editor read and wrote.
    ouvre(liste(ta("01", "F1", "Fichier un"), ta("02", "F2", "Fichier deux")),
          liste(ta("01", "G1", "Général un"), ta("02", "G2", "Général deux")));
    JList generale = CadreTaches.jListTachesGenerales;
    surEdt(() -> {
      generale.setSelectedIndex(1);
      generale.dispatchEvent(clicSouris(generale, 2));
    });
    CadreTachePLus plus = editeur();
    assertEquals("G2", plus.jTextAbreviation.getText());
    assertEquals("Général deux", plus.jTextDenomination.getText());
    surEdt(() -> {
      plus.jTextDenomination.setText("Général modifié");
      // Sends a second activation to every listener; the edited denomination must survive it and
      // be the value saved.
      for (WindowListener retour : plus.getWindowListeners()) {
        retour.windowActivated(new WindowEvent(plus, WindowEvent.WINDOW_ACTIVATED));
      }
    });
    surEdt(() -> plus.jBtnValider.doClick());
    assertEquals("Général modifié", CadrePrincipal.taTabG[1].denomination);
    assertEquals(2, CadrePrincipal.taTabG[0].nbTa);
    assertEquals("Fichier deux", CadrePrincipal.taTab[1].denomination);
    assertEquals("02 G2 Général modifié", ligne(generale, 1));
  }

  @Test
  void supprimerDesTaches() throws Exception {
    // Selecting rows 0 and 2 and confirming twice must leave only B, both in the array and in the
    // displayed list.
    ouvre(liste(ta("", "A", "a"), ta("", "B", "b"), ta("", "C", "c")), liste());
    surEdt(() -> CadreTaches.jListTaches.setSelectedIndices(new int[] { 0, 2 }));
    lance(() -> fenetre.jBtnMoins.doClick());
    repond(JOptionPane.YES_OPTION);
    assertTrue(repondOK().contains("effectuée"));
    attendEdt();
    assertEquals("B", abreviations(CadrePrincipal.taTab));
    assertEquals(1, CadreTaches.jListTaches.getModel().getSize());
  }

  @Test
  void monterEtDescendreUneTacheGardeLeCompte() throws Exception {
    // Moving B up gives "B A C" and the selection follows it to row 0; two moves down carry B from
    // row 0 to 2, giving "A C B".
    ouvre(liste(ta("", "A", "a"), ta("", "B", "b"), ta("", "C", "c")), liste());
    surEdt(() -> {
      CadreTaches.jListTaches.setSelectedIndex(1);
      fenetre.jBtnHaut.doClick();
    });
    assertEquals("B A C", abreviations(CadrePrincipal.taTab));
    assertEquals(0, CadreTaches.jListTaches.getSelectedIndex());
    surEdt(() -> {
      fenetre.jBtnBas.doClick();
      fenetre.jBtnBas.doClick();
    });
    assertEquals("A C B", abreviations(CadrePrincipal.taTab));
    // The code is empty, so the row is "" + " " + "C" + " " + "c", starting with a space.
    assertEquals(" C c", ligne(CadreTaches.jListTaches, 1));
  }

  @Test
  void numerotationAutomatique() throws Exception {
    // Automatic numbering writes codes with a trailing space, so row 1 reads "02 " + " " + "B b",
    // with a double space.
    ouvre(liste(ta("x", "A", "a"), ta("y", "B", "b")), liste());
    surEdt(() -> fenetre.jBtnNauto.doClick());
    assertEquals("01 ", CadrePrincipal.taTab[0].code);
    assertEquals("02 ", CadrePrincipal.taTab[1].code);
    assertEquals("02  B b", ligne(CadreTaches.jListTaches, 1));
  }

  @Test
  void triAlphabetique() throws Exception {
    // Sorting orders by abbreviation and leaves the sort button enabled.
    ouvre(liste(ta("", "Cc", "3"), ta("", "Aa", "1"), ta("", "Dd", "4"), ta("", "Bb", "2")), liste());
    surEdt(() -> fenetre.jBtnAZ.doClick());
    assertEquals("Aa Bb Cc Dd", abreviations(CadrePrincipal.taTab));
    assertTrue(fenetre.jBtnAZ.isEnabled());
  }

  @Test
  void copierDeuxFoisNeCreePasDeDoublon() throws Exception {
    // Copying the same general task twice, then copying all, must still leave one entry in the
    // file list, held as a separate object from the general one.
    ouvre(liste(), liste(ta("01", "G1", "Général un")));
    surEdt(() -> {
      CadreTaches.jListTachesGenerales.setSelectedIndex(0);
      fenetre.jBtnSelection.doClick();
      fenetre.jBtnSelection.doClick();
      fenetre.jBtnPlusTous.doClick();
    });
    assertEquals("G1", abreviations(CadrePrincipal.taTab));
    assertNotSame(CadrePrincipal.taTabG[0], CadrePrincipal.taTab[0]);
    assertEquals(1, CadreTaches.jListTaches.getModel().getSize());
  }

  @Test
  void basculerUneTacheDuFichierVersLesTachesGenerales() throws Exception {
    // F1 (code 05) moves to the general list first; G1 moves next but is already there, so the
    // general list ends as "G1 F1" and the file list is empty.
    ouvre(liste(ta("05", "F1", "Fichier un"), ta("01", "G1", "Général un")), liste(ta("01", "G1", "Général un")));
    surEdt(() -> {
      CadreTaches.jListTaches.setSelectedIndex(0);
      fenetre.jBtnSelectionMoins.doClick();
      CadreTaches.jListTaches.setSelectedIndex(0);
      fenetre.jBtnSelectionMoins.doClick();
    });
    assertEquals("G1 F1", abreviations(CadrePrincipal.taTabG));
    assertEquals(0, CadrePrincipal.taTab[0].nbTa);
    assertEquals(0, CadreTaches.jListTaches.getModel().getSize());
    assertEquals("05 F1 Fichier un", ligne(CadreTaches.jListTachesGenerales, 1));
  }

  @Test
  void enregistrerPuisOuvrirUneListe() throws Exception {
    // Deleting the file first makes the exists check prove that saving wrote it.
    File fichier = new File(Start.javaUserPath, "liste-generale-essai");
    fichier.delete();
    ouvre(liste(), liste(ta("01", "G1", "Général un"), ta("02", "G2", "Général deux")));
    lance(() -> fenetre.jMenuItemEnregistrerFichierTaches.doClick());
    choisitFichier(fichier);
    attendEdt();
    assertTrue(fichier.exists());
    // The general list is emptied in memory so that only reopening the saved file can restore G1
    // and G2.
    surEdt(() -> CadrePrincipal.taTabG = CadrePrincipal.listeVide());
    lance(() -> fenetre.jMenuItemouvrirFichierTaches.doClick());
    choisitFichier(fichier);
    attendEdt();
    assertEquals("G1 G2", abreviations(CadrePrincipal.taTabG));
    assertEquals("02 G2 Général deux", ligne(CadreTaches.jListTachesGenerales, 1));
  }

  @Test
  void importerUnFichierCsv() throws Exception {
    File csv = new File(Start.javaUserPath, "taches-essai.csv");
    // Each CSV line is abbreviation;denomination; "Peinture" has no separator and supplies both
    // fields.
    Files.write(csv.toPath(), "MAC;Maçonnerie\nPLB;Plomberie\nPeinture\n".getBytes(StandardCharsets.UTF_8));
    ouvre(liste(ta("", "OLD", "ancienne")), liste());
    lance(() -> fenetre.jMenuItemImporterTaches.doClick());
    choisitFichier(csv);
    attendEdt();
    // The import replaces OLD and fills both lists with distinct objects.
    assertEquals("MAC PLB Peinture", abreviations(CadrePrincipal.taTab));
    assertEquals("MAC PLB Peinture", abreviations(CadrePrincipal.taTabG));
    assertEquals("Maçonnerie", CadrePrincipal.taTab[0].denomination);
    assertEquals("Peinture", CadrePrincipal.taTabG[2].denomination);
    assertNotSame(CadrePrincipal.taTab[1], CadrePrincipal.taTabG[1]);
  }

  @Test
  void reinitialisationCopieLaListeGenerale() throws Exception {
    ouvre(liste(ta("", "F1", "Fichier un")), liste(ta("01", "G1", "Général un"), ta("02", "G2", "Général deux")));
    lance(() -> fenetre.jMenuItemReinitialisationTaches.doClick());
    repond(JOptionPane.YES_OPTION);
    assertTrue(repondOK().contains("effectuée"));
    // The reset is applied when the main frame is activated, which also clears
    // reinitialisationTaches.
    surEdt(() -> cadre.dispatchEvent(new java.awt.event.WindowEvent(cadre, java.awt.event.WindowEvent.WINDOW_ACTIVATED)));
    assertFalse(CadrePrincipal.reinitialisationTaches);
    assertEquals("G1 G2", abreviations(CadrePrincipal.taTab));
    assertNotSame(CadrePrincipal.taTabG[0], CadrePrincipal.taTab[0]);
  }

  @Test
  void fermerEnregistreLaListeGeneraleQueLeDemarrageRelit() throws Exception {
    // Closing the window saves the general list; after emptying it in memory, redemarre must read
    // G1 back.
    ouvre(liste(), liste(ta("01", "G1", "Général un")));
    surEdt(() -> fenetre.jBtnFermer.doClick());
    surEdt(() -> CadrePrincipal.taTabG = CadrePrincipal.listeVide());
    redemarre();
    assertEquals("G1", abreviations(CadrePrincipal.taTabG));
  }

  @Test
  void ajouterUneTacheALOperation() throws Exception {
    // Choosing PLB and validating must add a copy to operation 0, with the count 1 in its first
    // element, and show the planning row "1 PLB Plomberie".
    surEdt(() -> CadrePrincipal.taTab = liste(ta("01", "MAC", "Maçonnerie"), ta("02", "PLB", "Plomberie")));
    lance(() -> cadre.jMenuItemAjoutTache.doClick());
    DialogueChoixTache dialogue = attendFenetre(DialogueChoixTache.class);
    assertEquals(2, dialogue.jCmbTaches.getItemCount());
    surEdt(() -> dialogue.jCmbTaches.setSelectedIndex(1));
    assertEquals("PLB", dialogue.jTextFieldTache.getText());
    surEdt(() -> dialogue.jButtonValider.doClick());
    attendEdt();
    tache[] taches = CadrePrincipal.opTab[0].tache;
    assertEquals(1, taches[0].nbTaches);
    assertEquals("Plomberie", taches[0].denomination);
    assertNotSame(CadrePrincipal.taTab[1], taches[0]);
    assertEquals("1 PLB Plomberie", ligne(CadrePrincipal.jListPlanning, 0));
  }

  @Test
  void erreursSansConsequence() throws Exception {
    // An empty field and then an unknown abbreviation each bring up a message while the dialog
    // stays open; neither adds a task to the operation.
    surEdt(() -> CadrePrincipal.taTab = liste(ta("01", "MAC", "Maçonnerie")));
    lance(() -> cadre.jMenuItemAjoutTache.doClick());
    DialogueChoixTache dialogue = attendFenetre(DialogueChoixTache.class);
    surEdt(() -> dialogue.jTextFieldTache.setText(""));
    lance(() -> dialogue.jButtonValider.doClick());
    assertTrue(repondOK().startsWith("Sélectionnez une tâche"));
    assertTrue(dialogue.isShowing());
    surEdt(() -> dialogue.jTextFieldTache.setText("XYZ"));
    lance(() -> dialogue.jButtonValider.doClick());
    assertTrue(repondOK().contains("XYZ"));
    assertEquals(0, CadrePrincipal.opTab[0].tache[0].nbTaches);

    // With no row selected, the remove button only shows a message and MAC remains.
    ouvre(CadrePrincipal.taTab, liste());
    surEdt(() -> CadreTaches.jListTaches.clearSelection());
    lance(() -> fenetre.jBtnMoins.doClick());
    assertTrue(repondOK().startsWith("Vous devez sélectionner"));
    assertEquals("MAC", abreviations(CadrePrincipal.taTab));
  }
}
