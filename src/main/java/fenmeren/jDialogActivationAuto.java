/*
 * Modal form that collects name, company, phone and email and hands them over through static
 * fields of Fenmeren. Valider copies the four texts as typed, without checks, and closes. Closing
 * the window any other way leaves those fields as they were. The title is set when the window
 * opens, from sNOM_LOGICIEL2, and the adapter classes forward the window-open and button events.
 */
package fenmeren;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Asks for the buyer's name, company, phone and email before the automatic activation.
 */
public class jDialogActivationAuto extends JDialog {
  private static final long serialVersionUID = 8047251839900512563L;
  /**
   * Read when the window opens, not at construction, so a value set after new but before showing
   * still reaches the title.
   */
  static String sNOM_LOGICIEL2 = "";

  public jDialogActivationAuto() {
    // Modal: showing it blocks the caller until Valider or a window close disposes it.
    super(new Frame(), "Activation", true);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Five rows of label and field; the last row pairs an empty label with the button so the
    // button sits in the right column.
    this.getContentPane().setLayout(new GridLayout(5, 2, 8, 8));
    this.addWindowListener(new jDialogActivationAuto_this_windowAdapter(this));
    jBtnValider.setText("Valider");
    jBtnValider.addActionListener(new jDialogActivationAuto_jBtnValider_actionAdapter(this));
    this.getContentPane().add(new JLabel("Nom :"));
    this.getContentPane().add(jTxtFNom);
    this.getContentPane().add(new JLabel("Société :"));
    this.getContentPane().add(jTxtFRaisonSociale);
    this.getContentPane().add(new JLabel("Téléphone :"));
    this.getContentPane().add(jTxtFTelephone);
    this.getContentPane().add(new JLabel("Email :"));
    this.getContentPane().add(jTxtFEmail);
    this.getContentPane().add(new JLabel());
    this.getContentPane().add(jBtnValider);
  }

  JTextField jTxtFNom = new JTextField();
  JTextField jTxtFRaisonSociale = new JTextField();
  JTextField jTxtFTelephone = new JTextField();
  JTextField jTxtFEmail = new JTextField();
  JButton jBtnValider = new JButton();

  public void this_windowOpened(WindowEvent e) {
    this.setTitle(sNOM_LOGICIEL2 + " - Activation");
  }

  public void jBtnValider_actionPerformed(ActionEvent e) {
    Fenmeren.sNom = jTxtFNom.getText();
    Fenmeren.sRaisonSociale = jTxtFRaisonSociale.getText();
    Fenmeren.sTelephone = jTxtFTelephone.getText();
    Fenmeren.sEmail = jTxtFEmail.getText();
    dispose();
  }
}

class jDialogActivationAuto_this_windowAdapter extends java.awt.event.WindowAdapter {
  jDialogActivationAuto adaptee;

  jDialogActivationAuto_this_windowAdapter(jDialogActivationAuto adaptee) {
    this.adaptee = adaptee;
  }

  public void windowOpened(WindowEvent e) {
    adaptee.this_windowOpened(e);
  }
}

class jDialogActivationAuto_jBtnValider_actionAdapter implements java.awt.event.ActionListener {
  jDialogActivationAuto adaptee;

  jDialogActivationAuto_jBtnValider_actionAdapter(jDialogActivationAuto adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnValider_actionPerformed(e);
  }
}
