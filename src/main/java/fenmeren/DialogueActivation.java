/*
 * Non-modal dialog that takes an email and looks it up in the activation table through the
 * connection Start.con, matching both the email and Fenmeren.sReferenceLogiciel. Valider runs the
 * query on the event thread. A row found sets Fenmeren.etapeActivation to 1 and closes the dialog;
 * no row, or a failed query, shows a refusal and leaves the dialog open. Annuler closes without
 * touching the activation state. The two adapter classes only forward button events to the
 * dialog's handlers.
 */
package fenmeren;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Automatic activation: the email given is looked up in the server's activation table for this
 * product. Only a registered email moves Fenmeren.etapeActivation to 1.
 */
public class DialogueActivation extends JDialog {
  private static final long serialVersionUID = -2318807724361945530L;

  /**
   * Owned by a new hidden Frame and non-modal, so showing it returns at once to the caller; a
   * failure in jbInit is only printed, leaving a partly built dialog.
   */
  public DialogueActivation() {
    super(new Frame(), "Activation", false);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Null layout: each component is placed by the absolute bounds set below.
    this.getContentPane().setLayout(null);
    jLabel1.setText("Adresse email de votre achat :");
    jLabel1.setBounds(new Rectangle(12, 8, 360, 18));
    jTxtFEmail.setBounds(new Rectangle(12, 30, 360, 22));
    jBtnValider.setText("Valider");
    jBtnValider.setBounds(new Rectangle(80, 64, 100, 24));
    jBtnValider.addActionListener(new DialogueActivation_jBtnValider_actionAdapter(this));
    jBtnAnnuler.setText("Annuler");
    jBtnAnnuler.setBounds(new Rectangle(200, 64, 100, 24));
    jBtnAnnuler.addActionListener(new DialogueActivation_jBtnAnnuler_actionAdapter(this));
    this.getContentPane().add(jLabel1);
    this.getContentPane().add(jTxtFEmail);
    this.getContentPane().add(jBtnValider);
    this.getContentPane().add(jBtnAnnuler);
  }

  JLabel jLabel1 = new JLabel();
  JTextField jTxtFEmail = new JTextField();
  JButton jBtnValider = new JButton();
  JButton jBtnAnnuler = new JButton();

  public void jBtnValider_actionPerformed(ActionEvent e) {
    boolean bEmailEnregistre = false;
    try {
      // Both values are bound as parameters, so the typed email reaches the database as data, not
      // SQL text; any matching row counts as registered, since rs.next() is true for the first
      // row.
      PreparedStatement st = Start.con.prepareStatement("SELECT * FROM activation WHERE email=? AND refLogiciel=?");
      st.setString(1, jTxtFEmail.getText());
      st.setString(2, Fenmeren.sReferenceLogiciel);
      ResultSet rs = st.executeQuery();
      bEmailEnregistre = rs.next();
      st.close();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // An exception in the query leaves bEmailEnregistre false, so a database failure is reported
    // to the user as a refusal.
    if (bEmailEnregistre) {
      Fenmeren.etapeActivation = 1;
      dispose();
    }
    else {
      JOptionPane.showMessageDialog(null, "L'activation a été refusée.", "Activation", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void jBtnAnnuler_actionPerformed(ActionEvent e) {
    dispose();
  }
}

class DialogueActivation_jBtnValider_actionAdapter implements java.awt.event.ActionListener {
  DialogueActivation adaptee;

  DialogueActivation_jBtnValider_actionAdapter(DialogueActivation adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnValider_actionPerformed(e);
  }
}

class DialogueActivation_jBtnAnnuler_actionAdapter implements java.awt.event.ActionListener {
  DialogueActivation adaptee;

  DialogueActivation_jBtnAnnuler_actionAdapter(DialogueActivation adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnAnnuler_actionPerformed(e);
  }
}
