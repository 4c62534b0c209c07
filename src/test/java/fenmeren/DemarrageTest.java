/*
 * Startup tests run once against the started program. They check the main window, its title and
 * first menu, the connection Start.con and the user folder, and the About box. They also check
 * that sending a question adds exactly one row to the server's questions table, that an email
 * without "@" is rejected, and that an unregistered email is refused at activation.
 */
package fenmeren;

import static fenmeren.Programme.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DemarrageTest {

  /**
   * One startup serves all tests, so they share the program's state, the database included.
   */
  @BeforeAll
  static void demarrage() throws Exception {
    demarre();
  }

  /**
   * Counts rows holding exactly this question text; unique texts built from System.nanoTime keep
   * runs from counting each other's rows.
   */
  static int nbQuestions(String question) throws Exception {
    PreparedStatement st = Start.con.prepareStatement("SELECT COUNT(*) FROM questions WHERE question=?");
    st.setString(1, question);
    ResultSet rs = st.executeQuery();
    rs.next();
    return rs.getInt(1);
  }

  @Test
  void startOuvreLaFenetrePrincipaleAvecSesMenus() {
    assertTrue(cadre.isShowing());
    assertEquals(Start.sNomLogiciel + " - V" + Start.sNumVersion, cadre.getTitle());
    assertEquals("Fichier", cadre.getJMenuBar().getMenu(0).getText());
    assertNotNull(Start.con, "le serveur de remplacement doit répondre sur 127.0.0.1");
    // The user path must end with the separator, so file names can be appended directly.
    assertTrue(Start.javaUserPath.endsWith(File.separator));
    assertTrue(new File(Start.javaUserPath).isDirectory());
  }

  @Test
  void aProposMontreLaVersion() throws Exception {
    lance(() -> cadre.jMenuItemAPropos.doClick());
    CadreAboutBox apropos = attendFenetre(CadreAboutBox.class);
    assertTrue(apropos.lblVersion.getText().contains(Start.sNumVersion));
    surEdt(() -> apropos.jBtnOk.doClick());
    assertFalse(apropos.isShowing());
  }

  @Test
  void uneQuestionEnvoyeeEstEnregistreeSurLeServeur() throws Exception {
    String question = "Question " + System.nanoTime();
    lance(() -> cadre.jMenuItemQuestion.doClick());
    CadreQuestion fenetre = attendFenetre(CadreQuestion.class);
    // Closing the question window must dispose it rather than hide it or end the program.
    assertEquals(javax.swing.JFrame.DISPOSE_ON_CLOSE, fenetre.getDefaultCloseOperation());
    surEdt(() -> {
      fenetre.jTxtPanneQuestion.setText(question);
      fenetre.jTxtFNomPrenom.setText("Jean Dupont");
      fenetre.jTxtFEmail.setText("jean@exemple.fr");
    });
    lance(() -> fenetre.btnEnvoyerCmi.doClick());
    assertTrue(repondOK().contains("bien été transmise"));
    attendEdt();
    assertFalse(fenetre.isShowing());
    assertEquals(1, nbQuestions(question));
  }

  @Test
  void uneAdresseSansArobaseEstRefusee() throws Exception {
    String question = "Question " + System.nanoTime();
    lance(() -> cadre.jMenuItemQuestion.doClick());
    CadreQuestion fenetre = attendFenetre(CadreQuestion.class);
    surEdt(() -> {
      fenetre.jTxtPanneQuestion.setText(question);
      fenetre.jTxtFEmail.setText("jean.exemple.fr");
    });
    lance(() -> fenetre.btnEnvoyerCmi.doClick());
    assertTrue(repondOK().contains("incorrecte"));
    attendEdt();
    assertTrue(fenetre.isShowing());
    assertEquals(0, nbQuestions(question));
    surEdt(() -> fenetre.btnAnnuler.doClick());
  }

  @Test
  void leServeurRefuseLActivation() throws Exception {
    // Starts from a value other than 1, so only the dialog could set it to 1; with no row for this
    // email on the server it must not reach 1.
    Fenmeren.etapeActivation = -1;
    DialogueAntiCopie antiCopie = new DialogueAntiCopie();
    lance(() -> antiCopie.activationAutomatique());
    DialogueActivation activation = attendFenetre(DialogueActivation.class);
    surEdt(() -> activation.jTxtFEmail.setText("acheteur@exemple.fr"));
    lance(() -> activation.jBtnValider.doClick());
    assertTrue(repondOK().contains("refusée"));
    assertNotEquals(1, Fenmeren.etapeActivation);
    surEdt(() -> activation.jBtnAnnuler.doClick());
    antiCopie.dispose();
  }
}
