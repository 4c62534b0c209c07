/*
 * Modal date prompt in which the text field and a date spinner feed one value, the spinner writing
 * its date into the field on each change. OK parses the field strictly as dd/MM/yyyy and, only on
 * success, writes the reformatted date to CadrePrincipal.dialDate and closes; a bad text keeps the
 * dialog open with a hint. Annuler closes without writing, so dialDate keeps whatever it held
 * before. The adapter classes forward spinner and button events to the handlers.
 */
package fenmeren;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;

/**
 * Modal dialog asking for a date, typed in jTextField1 or picked in the spinner. OK stores it as
 * "dd/MM/yyyy" in CadrePrincipal.dialDate, which the caller reads once the dialog is closed.
 */
public class DialogueDate extends JDialog {
  private static final long serialVersionUID = 5924771086307414652L;
  /**
   * Shared by the spinner listener and OK; jbInit makes it strict, so impossible dates are
   * rejected rather than rolled over.
   */
  SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");

  public DialogueDate() {
    super(new Frame(), "Date", true);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Without this, 31/02/2024 would parse as 02/03/2024 by rolling the extra days into March;
    // strict parsing throws ParseException instead.
    formatDate.setLenient(false);
    this.getContentPane().setLayout(new GridLayout(0, 1, 4, 4));
    jSpinnerDate.setEditor(new JSpinner.DateEditor(jSpinnerDate, "dd/MM/yyyy"));
    jSpinnerDate.addChangeListener(new DialogueDate_jSpinnerDate_changeAdapter(this));
    jBtnOK.setText("OK");
    jBtnOK.addActionListener(new DialogueDate_jBtnOK_actionAdapter(this));
    jBtnAnnuler.setText("Annuler");
    jBtnAnnuler.addActionListener(new DialogueDate_jBtnAnnuler_actionAdapter(this));
    jPanelBoutons.setLayout(new FlowLayout());
    jPanelBoutons.add(jBtnOK);
    jPanelBoutons.add(jBtnAnnuler);
    this.getContentPane().add(jLabel1);
    this.getContentPane().add(jLabel2);
    this.getContentPane().add(jTextField1);
    this.getContentPane().add(jSpinnerDate);
    this.getContentPane().add(jPanelBoutons);
  }

  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JSpinner jSpinnerDate = new JSpinner(new SpinnerDateModel());
  JPanel jPanelBoutons = new JPanel();
  JButton jBtnOK = new JButton();
  JButton jBtnAnnuler = new JButton();

  public void jSpinnerDate_stateChanged(ChangeEvent e) {
    jTextField1.setText(formatDate.format(jSpinnerDate.getValue()));
  }

  public void jBtnOK_actionPerformed(ActionEvent e) {
    try {
      // Parsing then formatting normalizes the text: "1/8/2024" (after trim) parses to 1 August
      // 2024 and is stored as "01/08/2024", so callers always read two-digit day and month.
      CadrePrincipal.dialDate = formatDate.format(formatDate.parse(jTextField1.getText().trim()));
      dispose();
    }
    catch (ParseException ex) {
      JOptionPane.showMessageDialog(this, "Saisissez la date au format jj/mm/aaaa.", "Attention !",
                                    JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public void jBtnAnnuler_actionPerformed(ActionEvent e) {
    dispose();
  }
}

class DialogueDate_jSpinnerDate_changeAdapter implements javax.swing.event.ChangeListener {
  DialogueDate adaptee;

  DialogueDate_jSpinnerDate_changeAdapter(DialogueDate adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.jSpinnerDate_stateChanged(e);
  }
}

class DialogueDate_jBtnOK_actionAdapter implements java.awt.event.ActionListener {
  DialogueDate adaptee;

  DialogueDate_jBtnOK_actionAdapter(DialogueDate adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnOK_actionPerformed(e);
  }
}

class DialogueDate_jBtnAnnuler_actionAdapter implements java.awt.event.ActionListener {
  DialogueDate adaptee;

  DialogueDate_jBtnAnnuler_actionAdapter(DialogueDate adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnAnnuler_actionPerformed(e);
  }
}
