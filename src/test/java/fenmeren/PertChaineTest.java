/*
 * Tests the PERT window and the chaining window, which are both opened from the main menu for the
 * task selected in the planning list. Before each test, operation 0 is reset to three tasks, MAC,
 * PLB and FIN, lasting 2, 3 and 1 days. The field taches keeps their array, so tests can seed
 * predecessors, dates and chaining state directly and read the results after the windows act.
 * Popup menu items are chosen through choisitDansMenu, which also answers the YES confirmation
 * that each item shows, and after each test every window except the main one is closed.
 */
package fenmeren;

import static fenmeren.Programme.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PertChaineTest {
  /**
   * The tasks of operation 0, set by demarrage on the event thread and read by the test bodies.
   */
  tache[] taches;

  /**
   * Returns day j of one fixed month, so the test dates differ by whole days: jour(12) minus
   * jour(10) is two days.
   */
  static Date jour(int j) {
    return new GregorianCalendar(2025, 2, j).getTime();
  }

  @BeforeEach
  void demarrage() throws Exception {
    demarre();
    surEdt(() -> {
      CadrePrincipal.opTab = new ClassOperation[] { new ClassOperation() };
      // Each row holds an abbreviation, a name and a duration in days, given as a string.
      String[][] liste = { { "MAC", "Maçonnerie", "2" }, { "PLB", "Plomberie", "3" }, { "FIN", "Réception", "1" } };
      for (String[] l : liste) {
        tacheTableau ta = new tacheTableau();
        ta.abreviation = l[0];
        ta.denomination = l[1];
        CadrePrincipal.ajouteTacheOperation(ta);
      }
      taches = CadrePrincipal.opTab[0].tache;
      for (int i = 0; i < 3; i++) {
        taches[i].nbJours = liste[i][2];
      }
    });
  }

  @AfterEach
  void fermeture() throws Exception {
    fermeTout();
  }

  /**
   * Adds a stored predecessor that points to a task index, 0 for MAC. The tests use -1 with the
   * name "Étape initiale" for the starting step.
   */
  static void predecesseur(tache t, int no, String nom) {
    ClassPertPredecesseurs p = new ClassPertPredecesseurs();
    p.iNoPredecesseur = no;
    p.sNomPredecessseur = nom;
    t.Pert.Predecesseurs.add(p);
  }

  /**
   * Opens the PERT of task i from the planning and waits for it to show the task's data, which it
   * does when it is first activated.
   */
  static CadrePert pert(int i) throws Exception {
    surEdt(() -> CadrePrincipal.jListPlanning.setSelectedIndex(i));
    lance(() -> Programme.cadre.jMenuItemPert.doClick());
    CadrePert pert = attendFenetre(CadrePert.class);
    // attend does not fail when it times out, so a window that never activates shows up as a
    // failed assert later. attendEdt lets the filling that was posted on activation finish.
    attend(() -> pert.iNbPassages > 0);
    attendEdt();
    return pert;
  }

  static void choisitDansMenu(JPopupMenu menu, String texte) throws Exception {
    for (Component c : menu.getComponents()) {
      if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(texte)) {
        lance(() -> ((JMenuItem) c).doClick());
        // repond waits up to 10 seconds for a YES/NO box and fails if none appears, so every item
        // chosen here must ask for confirmation.
        repond(JOptionPane.YES_OPTION);
        attendEdt();
        return;
      }
    }
    fail("absent du menu : " + texte);
  }

  /**
   * Marks the last task as the final PERT step and recalculates the dates.
   */
  static void recalculJusquAReception(CadrePert pert) throws Exception {
    surEdt(() -> pert.jBtnEtapePertFinale.doClick());
    // Menu labels pair a 1-based number with a name: "3-Réception" is index 2, which the first
    // test later finds in iNoEtapePertFinale.
    choisitDansMenu(pert.jPopupMenuDroitEtapePertFinale, "3-Réception");
    surEdt(() -> pert.jBtnRecalculPert.doClick());
  }

  static CadreChaine chainage(int i) throws Exception {
    surEdt(() -> CadrePrincipal.jListPlanning.setSelectedIndex(i));
    lance(() -> Programme.cadre.jMenuItemChainage.doClick());
    return attendFenetre(CadreChaine.class);
  }

  @Test
  void recalculDesDatesPertPuisValider() throws Exception {
    // MAC, then PLB, then FIN in a chain, so the earliest dates add up the durations: 2, then
    // 2+3=5, then 5+1=6. The test also expects the global duration label to read 5.0 and, after
    // Valider, the same value in FIN's dDureePlanning.
    predecesseur(taches[0], -1, "Étape initiale");
    predecesseur(taches[1], 0, "MAC");
    predecesseur(taches[2], 1, "PLB");
    CadrePert pert = pert(2);
    // The label shows the selected task's 1-based number, "3" for index 2.
    assertEquals("3", pert.jLblNoTachePrecedentEtape.getText());
    assertEquals("FIN", pert.jLblNomtachePrecedentCetteEtape.getText());
    recalculJusquAReception(pert);
    assertEquals(2.0, taches[0].Pert.dDateAuplusTot);
    assertEquals(5.0, taches[1].Pert.dDateAuplusTot);
    assertEquals(6.0, taches[2].Pert.dDateAuplusTot);
    assertEquals("5.0", pert.jLblDureeGlobalePlanning.getText());
    assertEquals(2.0, taches[0].Pert.dDateAuplusTard);
    // The recalculation fills successors too: PLB's first successor is FIN, index 2.
    assertEquals(2, taches[1].Pert.Successeurs.get(0).iNoSuccesseur);
    surEdt(() -> pert.jBtnValider.doClick());
    assertEquals(6.0, taches[2].Pert.dDateAuplusTard);
    assertEquals(6.0, taches[2].Pert.dDateAuplusTot);
    assertEquals(5.0, taches[2].Pert.dDureePlanning);
    assertEquals(2, taches[2].Pert.iNoEtapePertFinale);
    assertEquals("2-PLB", pert.lPredecesseurs.get(0));
  }

  @Test
  void recalculAvecUnPredecesseurDeRangSuperieur() throws Exception {
    predecesseur(taches[1], -1, "Étape initiale");
    predecesseur(taches[0], 1, "PLB");
    predecesseur(taches[2], 0, "MAC");
    CadrePert pert = pert(2);
    recalculJusquAReception(pert);
    assertEquals(5.0, taches[0].Pert.dDateAuplusTot);
    assertEquals(6.0, taches[2].Pert.dDateAuplusTot);
    assertEquals(3.0, taches[1].Pert.dDateAuplusTard);
    assertEquals(5.0, taches[0].Pert.dDateAuplusTard);
  }

  @Test
  void ajouterUnPredecesseur() throws Exception {
    CadrePert pert = pert(1);
    surEdt(() -> pert.jBtnPredecesseurs.doClick());
    choisitDansMenu(pert.jPopupMenuDroitPredecesseurs, "1-Maçonnerie");
    surEdt(() -> pert.jBtnValider.doClick());
    assertEquals(1, taches[1].Pert.Predecesseurs.size());
    assertEquals(0, taches[1].Pert.Predecesseurs.get(0).iNoPredecesseur);
    assertEquals("Maçonnerie", taches[1].Pert.Predecesseurs.get(0).sNomPredecessseur);
  }

  @Test
  void enleverUnPredecesseur() throws Exception {
    predecesseur(taches[2], 0, "MAC");
    predecesseur(taches[2], 1, "PLB");
    CadrePert pert = pert(2);
    surEdt(() -> pert.jListPredecesseurs.setSelectedIndex(0));
    lance(() -> pert.jBtnSupp.doClick());
    repond(JOptionPane.YES_OPTION);
    attendEdt();
    assertEquals("2-PLB", pert.lPredecesseurs.get(0));
    assertEquals(1, pert.lPredecesseurs.size());
    surEdt(() -> pert.jBtnAnnuler.doClick());
    assertEquals(2, taches[2].Pert.Predecesseurs.size());
  }

  @Test
  void enleverUnAjoutPuisPremiereTacheCommeEtapeFinale() throws Exception {
    CadrePert pert = pert(2);
    surEdt(() -> pert.jBtnPredecesseurs.doClick());
    choisitDansMenu(pert.jPopupMenuDroitPredecesseurs, "1-Maçonnerie");
    surEdt(() -> pert.jBtnPredecesseurs.doClick());
    choisitDansMenu(pert.jPopupMenuDroitPredecesseurs, "2-Plomberie");
    surEdt(() -> pert.jListPredecesseurs.setSelectedIndex(0));
    lance(() -> pert.jBtnSupp.doClick());
    repond(JOptionPane.YES_OPTION);
    attendEdt();
    // Each list entry is a number followed by the stored name, so entries added from the menu
    // carry the full name, while seeded entries such as "2-PLB" carry what predecessor stored.
    assertEquals("2-Plomberie", pert.lPredecesseurs.get(0));
    assertEquals(1, pert.lPredecesseurs.size());
    surEdt(() -> pert.jBtnEtapePertFinale.doClick());
    choisitDansMenu(pert.jPopupMenuDroitEtapePertFinale, "1-Maçonnerie");
    attendEdt();
    assertTrue(pert.jLblEtapePertFinale.getWidth() > 0);
    // The label for the final step must be laid out with a width and must not overlap the button
    // that opens its menu.
    assertFalse(pert.jLblEtapePertFinale.getBounds().intersects(pert.jBtnEtapePertFinale.getBounds()));
    surEdt(() -> pert.jBtnValider.doClick());
    assertEquals(1, taches[2].Pert.Predecesseurs.size());
    assertEquals("Plomberie", taches[2].Pert.Predecesseurs.get(0).sNomPredecessseur);
    // A new PERT window for the same task shows the final step that Valider saved.
    assertEquals("1-Maçonnerie", pert(2).jLblEtapePertFinale.getText());
  }

  @Test
  void chainageAvecUnDelaiDeDeuxJours() throws Exception {
    taches[0].debutTache = jour(3);
    taches[0].finTache = jour(4);
    taches[1].debutTache = jour(10);
    taches[1].finTache = jour(12);
    CadreChaine chaine = chainage(0);
    // The partner list leaves out the task being chained, so its first item is PLB.
    assertEquals("PLB", chaine.jComboBoxDeuxieme.getItemAt(0));
    surEdt(() -> {
      chaine.jComboBoxDeuxieme.setSelectedIndex(0);
      chaine.jBtnChoixAutomatique.doClick();
      chaine.jTextFieldDelai.setText("2");
      chaine.jBtnValider.doClick();
    });
    attendEdt();
    assertEquals(jour(6), taches[1].debutTache);
    assertEquals(jour(8), taches[1].finTache);
    assertTrue(taches[0].chainage);
    assertEquals(1, taches[0].chaine.noDeuxieme);
    assertEquals(1, taches[0].chaine.noTypeLiaison);
  }

  @Test
  void supprimerLeChainage() throws Exception {
    taches[0].chainage = true;
    taches[0].chaine = new ClassChaine();
    taches[0].chaine.noDeuxieme = 2;
    taches[0].tabChaine[0].nbChaines = 1;
    CadreChaine chaine = chainage(0);
    surEdt(() -> chaine.jBtnSupprimeChainage.doClick());
    attendEdt();
    assertFalse(taches[0].chainage);
    assertEquals(-1, taches[0].chaine.noDeuxieme);
    assertEquals(0, taches[0].tabChaine[0].nbChaines);
  }

  @Test
  void ajouterDeuxMultiLiaisonsPuisSupprimerLaPremiere() throws Exception {
    CadreChaine chaine = chainage(0);
    surEdt(() -> {
      chaine.jBtnChoixAutomatique.doClick();
      chaine.jComboBoxDeuxieme.setSelectedIndex(0);
      chaine.jBtnAjoutMultiLiaisons.doClick();
      chaine.jComboBoxDeuxieme.setSelectedIndex(1);
      chaine.jBtnAjoutMultiLiaisons.doClick();
    });
    assertEquals(2, chaine.jTableMultiLiaison.getRowCount());
    surEdt(() -> {
      chaine.jTableMultiLiaison.setRowSelectionInterval(0, 0);
      chaine.jBtnSuppressionMultiLiaison.doClick();
    });
    assertEquals(1, chaine.jTableMultiLiaison.getRowCount());
    assertEquals("FIN", chaine.jTableMultiLiaison.getValueAt(0, 0));
    surEdt(() -> chaine.jBtnAnnuler.doClick());
    attendEdt();
    // The test expects the task to keep one chain, to FIN at index 2, even after Annuler.
    assertEquals(1, taches[0].tabChaine[0].nbChaines);
    assertEquals(2, taches[0].tabChaine[0].noDeuxieme);
  }

  @Test
  void erreursSansConsequence() throws Exception {
    predecesseur(taches[0], -1, "Étape initiale");
    taches[2].Pert.dDateAuplusTot = 9;
    CadrePert pert = pert(0);
    // Posted with lance because the message box shown by the click blocks until repondOK answers
    // it.
    lance(() -> pert.jBtnRecalculPert.doClick());
    String message = repondOK();
    assertTrue(message.contains("2-PLB"));
    assertTrue(message.contains("3-FIN"));
    assertEquals(9.0, taches[2].Pert.dDateAuplusTot);

    Date debut = taches[1].debutTache;
    CadreChaine chaine = chainage(0);
    surEdt(() -> chaine.jComboBoxDeuxieme.setSelectedIndex(0));
    lance(() -> chaine.jBtnValider.doClick());
    assertTrue(repondOK().startsWith("Il faut sélectionner le type de liaison"));
    assertTrue(chaine.isShowing());
    assertEquals(debut, taches[1].debutTache);

    surEdt(() -> CadrePrincipal.jListPlanning.clearSelection());
    lance(() -> Programme.cadre.jMenuItemChainage.doClick());
    assertTrue(repondOK().startsWith("Sélectionnez d'abord une tâche"));
    lance(() -> Programme.cadre.jMenuItemPert.doClick());
    assertTrue(repondOK().startsWith("Sélectionnez d'abord une tâche"));
  }
}
