/*
 * A Swing window collects a free-text question with a name, phone and email, checks the email
 * loosely, and stores the question as one row in a questions table through a connection held by
 * Start. The constructor lays out a grid, adds a resize listener that rescales every font, and
 * attaches the two button handlers. The send handler validates, then calls envoiQuestion, which
 * reads the fields, adds reference, version, IP and host values from other classes, and runs a
 * parameterized insert. The window is disposed on cancel or after a successful insert.
 */
package fenmeren;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.sql.PreparedStatement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class CadreQuestion extends JFrame {

	/**
	 * Bound as the type column of the insert; it is package-visible and never changed in this
	 * class, so the row gets an empty type unless another class sets it before sending.
	 */
	String sType = "";
	
	JButton btnAnnuler = new JButton("Annuler");
	JButton btnEnvoyerCmi = new JButton("Envoyer à Exemplia");
	JLabel lblNewLabelNomPrenom = new JLabel("Nom / Prénom");
	JLabel lblTelephone = new JLabel("Téléphone");
	JLabel lblEmail = new JLabel("Email");
	private JPanel contentPane;
	JTextField jTxtFEmail;
	JTextField jTxtFNomPrenom;
	JTextField jTxtFTelephone;
	JTextPane jTxtPanneQuestion = new JTextPane();
	JLabel lblVotreQuestion = new JLabel("Posez-nous votre question depuis le logiciel et recevez notre réponse par email :");


	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Building and showing the frame inside invokeLater keeps all Swing work on the event
		// dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					CadreQuestion frame = new CadreQuestion();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public CadreQuestion() {
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// The font size is width*12/700 - 12 + 13, that is width*12/700 + 1, truncated and
				// clamped to 14..22: 688 px gives 12.79, so 12, raised to 14; 1050 px gives 19;
				// 1400 px gives 25, capped at 22.
				double largeur = CadreQuestion.this.getSize().getWidth();
				double dPolice = largeur * 12 / 700;
				dPolice = dPolice - 12;
				int iPolice;
				dPolice = dPolice + 13;
				iPolice = (int) dPolice;
				if (iPolice < 14) iPolice = 14;
				if (iPolice > 22) iPolice = 22;
				// These UIManager keys are application-wide defaults, so every JOptionPane shown
				// afterwards, including the validation and send dialogs below, uses the size last
				// computed here.
				UIManager.put("OptionPane.messageFont", new Font("Times New Roman", Font.PLAIN, iPolice));
				UIManager.put("OptionPane.buttonFont", new Font("Times New Roman", Font.PLAIN, iPolice));
				UIManager.put("OptionPane.font", new Font("Times New Roman", Font.PLAIN, iPolice));
				lblVotreQuestion.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTxtPanneQuestion.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				lblNewLabelNomPrenom.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				lblTelephone.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTxtFNomPrenom.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTxtFTelephone.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				lblEmail.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				jTxtFEmail.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				btnAnnuler.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
				btnEnvoyerCmi.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
			}
		});
		// Closing by the title bar exits the whole JVM, while both buttons only dispose this
		// frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 688, 473);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		GridBagLayout gbl_contentPane = new GridBagLayout();
		// Two equally weighted columns share the width; only row 1 has a row weight, so the
		// question pane that starts there absorbs extra height, and the trailing MIN_VALUE entries
		// are the usual GridBagLayout filler.
		gbl_contentPane.columnWidths = new int[]{0, 0, 0};
		gbl_contentPane.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_contentPane.columnWeights = new double[]{1.0, 1.0, Double.MIN_VALUE};
		gbl_contentPane.rowWeights = new double[]{0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		contentPane.setLayout(gbl_contentPane);
		// Fixed size 16 applies until the first resize event replaces it with the computed size.
		lblVotreQuestion.setFont(new Font("Times New Roman", Font.PLAIN, 16));
		GridBagConstraints gbc_lblVotreQuestion = new GridBagConstraints();
		gbc_lblVotreQuestion.gridwidth = 2;
		gbc_lblVotreQuestion.insets = new Insets(0, 0, 5, 5);
		gbc_lblVotreQuestion.gridx = 0;
		gbc_lblVotreQuestion.gridy = 0;
		contentPane.add(lblVotreQuestion, gbc_lblVotreQuestion);
		jTxtPanneQuestion.setFont(new Font("Times New Roman", Font.PLAIN, 16));
		GridBagConstraints gbc_jTxtPanneQuestion = new GridBagConstraints();
		// The question pane spans both columns and rows 1 to 6 and fills both directions, so it
		// grows with the window.
		gbc_jTxtPanneQuestion.gridwidth = 2;
		gbc_jTxtPanneQuestion.gridheight = 6;
		gbc_jTxtPanneQuestion.insets = new Insets(0, 0, 5, 0);
		gbc_jTxtPanneQuestion.fill = GridBagConstraints.BOTH;
		gbc_jTxtPanneQuestion.gridx = 0;
		gbc_jTxtPanneQuestion.gridy = 1;
		contentPane.add(jTxtPanneQuestion, gbc_jTxtPanneQuestion);
		lblNewLabelNomPrenom.setFont(new Font("Times New Roman", Font.PLAIN, 16));
		GridBagConstraints gbc_lblNewLabelNomPrenom = new GridBagConstraints();
		gbc_lblNewLabelNomPrenom.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabelNomPrenom.gridx = 0;
		gbc_lblNewLabelNomPrenom.gridy = 7;
		contentPane.add(lblNewLabelNomPrenom, gbc_lblNewLabelNomPrenom);
		GridBagConstraints gbc_lblTelephone = new GridBagConstraints();
		gbc_lblTelephone.insets = new Insets(0, 0, 5, 0);
		gbc_lblTelephone.gridx = 1;
		gbc_lblTelephone.gridy = 7;
		contentPane.add(lblTelephone, gbc_lblTelephone);
		
		// The text fields are created here rather than at declaration, so they stay null until the
		// constructor reaches these lines.
		jTxtFNomPrenom = new JTextField();
		GridBagConstraints gbc_jTxtFNomPrenom = new GridBagConstraints();
		gbc_jTxtFNomPrenom.insets = new Insets(0, 0, 5, 5);
		gbc_jTxtFNomPrenom.fill = GridBagConstraints.HORIZONTAL;
		gbc_jTxtFNomPrenom.gridx = 0;
		gbc_jTxtFNomPrenom.gridy = 8;
		contentPane.add(jTxtFNomPrenom, gbc_jTxtFNomPrenom);
		jTxtFNomPrenom.setColumns(10);
		
		jTxtFTelephone = new JTextField();
		GridBagConstraints gbc_jTxtFTelephone = new GridBagConstraints();
		gbc_jTxtFTelephone.insets = new Insets(0, 0, 5, 0);
		gbc_jTxtFTelephone.fill = GridBagConstraints.HORIZONTAL;
		gbc_jTxtFTelephone.gridx = 1;
		gbc_jTxtFTelephone.gridy = 8;
		contentPane.add(jTxtFTelephone, gbc_jTxtFTelephone);
		jTxtFTelephone.setColumns(10);
		lblEmail.setFont(new Font("Times New Roman", Font.PLAIN, 16));
		GridBagConstraints gbc_lblEmail = new GridBagConstraints();
		gbc_lblEmail.insets = new Insets(0, 0, 5, 5);
		gbc_lblEmail.gridx = 0;
		gbc_lblEmail.gridy = 9;
		contentPane.add(lblEmail, gbc_lblEmail);
		
		jTxtFEmail = new JTextField();
		jTxtFEmail.setFont(new Font("Times New Roman", Font.PLAIN, 16));
		GridBagConstraints gbc_jTxtFEmail = new GridBagConstraints();
		gbc_jTxtFEmail.insets = new Insets(0, 0, 5, 5);
		gbc_jTxtFEmail.fill = GridBagConstraints.HORIZONTAL;
		gbc_jTxtFEmail.gridx = 0;
		gbc_jTxtFEmail.gridy = 10;
		contentPane.add(jTxtFEmail, gbc_jTxtFEmail);
		jTxtFEmail.setColumns(10);
		// Cancel disposes only this frame, unlike the exit-on-close set above.
		btnAnnuler.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CadreQuestion.this.dispose();
			}
		});
		
		btnAnnuler.setFont(new Font("Times New Roman", Font.PLAIN, 16));
		GridBagConstraints gbc_btnAnnuler = new GridBagConstraints();
		gbc_btnAnnuler.insets = new Insets(0, 0, 0, 5);
		gbc_btnAnnuler.gridx = 0;
		gbc_btnAnnuler.gridy = 11;
		contentPane.add(btnAnnuler, gbc_btnAnnuler);
		btnEnvoyerCmi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean bValidationOK = true;
				String sEmail = jTxtFEmail.getText();
				int pos = sEmail.indexOf("@");
				if ( pos < 1 ) {
					JOptionPane.showMessageDialog(null,  "L'adresse email est incorrecte..");
					bValidationOK = false;
				}
				// When there is no '@', pos is -1 and indexOf treats it as 0, so "ab.c" finds the
				// dot at 2 and shows only the first message; both checks run, so one address can
				// show two messages.
				int pos2 = sEmail.indexOf(".",pos);
				if ( pos2 < 0 ) {
					JOptionPane.showMessageDialog(null,  "L'adresse email est incorrecte..");
					bValidationOK = false;
				}
				// The frame is disposed only once the insert has succeeded, so a failed send keeps
				// the typed text.
				if ( bValidationOK ) {
					if (envoiQuestion())
						CadreQuestion.this.dispose();
				}
			}
		});
		btnEnvoyerCmi.setFont(new Font("Times New Roman", Font.PLAIN, 16));
		GridBagConstraints gbc_btnEnvoyerCmi = new GridBagConstraints();
		gbc_btnEnvoyerCmi.gridx = 1;
		gbc_btnEnvoyerCmi.gridy = 11;
		contentPane.add(btnEnvoyerCmi, gbc_btnEnvoyerCmi);
		// Toolkit.getImage loads lazily and does not throw, so a missing file leaves the frame
		// without its icon instead of failing construction.
		Image icone = (Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png"));
		this.setIconImage(icone);
	}
	
	/**
	 * Does no validation of its own; returns true only after the insert and the confirmation
	 * dialog, and false after any exception once the error dialog is shown.
	 */
	public boolean envoiQuestion() {
		String sQuestion = jTxtPanneQuestion.getText();
		String sEmail = jTxtFEmail.getText();
		String sNomPrenom = jTxtFNomPrenom.getText();
		String sTelephone = jTxtFTelephone.getText();
		String sVersion = "";
		// Only the question has apostrophes replaced by spaces; the other fields go to the insert
		// as typed.
		sQuestion = sQuestion.replaceAll("'", " ");
		sVersion = Start.sNumVersion;
		String sReference = String.valueOf(Fenmeren.sReferenceLogiciel);
		String sIp = String.valueOf(CadreMaj.getIPAdress());
		String sHost = String.valueOf(CadreMaj.getHostName());
		
		String req = "INSERT INTO questions(logiciel,type,question,nomPrenom,email,telephone,ip,host,version)"
		+ "VALUES(?,?,?,?,?,?,?,?,?)";
		// Try-with-resources closes the statement but not the shared Start.con; the nine
		// placeholders are filled in the same order as the column list.
		try (PreparedStatement st = Start.con.prepareStatement(req)) {
			st.setString(1, sReference);
			st.setString(2, sType);
			st.setString(3, sQuestion);
			st.setString(4, sNomPrenom);
			st.setString(5, sEmail);
			st.setString(6, sTelephone);
			st.setString(7, sIp);
			st.setString(8, sHost);
			st.setString(9, String.valueOf(sVersion));
			st.executeUpdate();
			// The confirmation appears only after executeUpdate returns, so it never shows for a
			// failed insert.
			JOptionPane.showMessageDialog(null,  "Votre question/demande a bien été transmise à Exemplia. \nNous vous adresserons une réponse par mail sous 24 heures ouvrées.");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,  "Votre question/demande n'a pas pu être transmise à Exemplia. \nRéessayez ou adressez-nous un email à contact@exemplia.example");
			return false;
		}
	}

}
