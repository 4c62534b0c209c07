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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class CadrePert extends JFrame {

	int iNoTacheEnCours = 0;
	int iNbPassages = 0;

	ClassPert cP = new ClassPert();

	JList jListPredecesseurs = new JList<>();
	DefaultListModel<String> lPredecesseurs = new DefaultListModel<>();
	DefaultListModel<String> lSuccesseurs = new DefaultListModel<>();

	private JPanel contentPane;
	private JTextField jTxtFNoEtapePert;

	JPopupMenu jPopupMenuDroitPredecesseurs = new JPopupMenu();
	JPopupMenu jPopupMenuDroitEtapePertFinale = new JPopupMenu();

	JLabel jLblNoTachePrecedentEtape = new JLabel(" ");
	JLabel jLblNomtachePrecedentCetteEtape = new JLabel(" ");
	JButton jBtnPredecesseurs = new JButton("Ajout pr\u00E9d\u00E9cesseurs");
	JLabel lblNewLabel = new JLabel("Etape Pert n\u00B0");
	JLabel lblNewLabel_1 = new JLabel("Num\u00E9ro de t\u00E2che pr\u00E9c\u00E9dent cette \u00E9tape");
	JLabel lblNewLabel_1_1 = new JLabel("Nom de t\u00E2che pr\u00E9c\u00E9dent cette \u00E9tape");
	JLabel lblNewLabel_2 = new JLabel("Pr\u00E9d\u00E9cesseurs manuels");
	JLabel lblNewLabel_5_1 = new JLabel("Successeurs automatiques");
	JLabel lblNewLabel_6 = new JLabel("Date au plus t\u00F4t");
	JLabel lblNewLabel_7 = new JLabel("Date au plus tard");
	JLabel lblNewLabel_7_1 = new JLabel("Dur\u00E9e globale planning");

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					CadrePert frame = new CadrePert();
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
	public CadrePert() {
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				redimensionnement();
			}
		});
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				// Fills the fields only on the first activation; later activations (returning from
				// dialogs) would otherwise overwrite unsaved edits.
				if (iNbPassages == 0) {
					afficheListePredecesseur();
					afficheListeSuccesseurs();
					double dDateAuPlusTot = 0;
					try {
						// A missing operation, task or Pert object leaves the default 0, which
						// then shows as an empty field.
						dDateAuPlusTot = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.dDateAuplusTot;
					} catch (NullPointerException npe) {

					}
					String sDateAuPlusTot = "";
					// 0 means "not computed", so it displays as blank rather than "0.0".
					if (dDateAuPlusTot > 0) {
						sDateAuPlusTot = String.valueOf(dDateAuPlusTot);
					}
					jLbldateAuPlusTot.setText(sDateAuPlusTot);

					double dDateAuPlusTard = 0;
					try {
						dDateAuPlusTard = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.dDateAuplusTard;
					} catch (NullPointerException npe) {

					}
					String sDateAuPlusTard = "";
					if (dDateAuPlusTard > 0) {
						sDateAuPlusTard = String.valueOf(dDateAuPlusTard);
					}
					jLblDateAuPlusTard.setText(sDateAuPlusTard);

					int iNoEtapePertFinale = 0;
					String sNomEtapePertFinale = "";
					try {
						iNoEtapePertFinale = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.iNoEtapePertFinale;
					} catch (NullPointerException npe) {

					}

					try {
						sNomEtapePertFinale = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.sNomEtapePertFinale;
					} catch (NullPointerException npe) {

					}
					if (sNomEtapePertFinale.length() > 0) {
						// Ajouter 1 à iNoEtapePertFinale pour l'affichage car c'est un index commençant par 0
						iNoEtapePertFinale++;
						String sAffichageEtapeFinalePert = String.valueOf(iNoEtapePertFinale) + "-"
								+ sNomEtapePertFinale;
						jLblEtapePertFinale.setText(sAffichageEtapeFinalePert);
					}

					double dDureePlanning = 0;
					try {
						dDureePlanning = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.dDureePlanning;
					} catch (NullPointerException npe) {

					}
					if (dDureePlanning > 0) {
						String sDureePlanning = String.valueOf(dDureePlanning);
						jLblDureeGlobalePlanning.setText(sDureePlanning);
					}

					int iNoEtapePert = 0;
					try {
						iNoEtapePert = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.iNoEtape;
					} catch (NullPointerException npe) {

					}

					String sNoEtapePert = String.valueOf(iNoEtapePert);
					jTxtFNoEtapePert.setText(sNoEtapePert);

					iNbPassages++;
				}

			}
		});
		setBounds(100, 100, 527, 691);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		GridBagLayout gbl_contentPane = new GridBagLayout();
		gbl_contentPane.columnWidths = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		gbl_contentPane.rowHeights = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		gbl_contentPane.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		gbl_contentPane.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		contentPane.setLayout(gbl_contentPane);

		GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
		gbc_lblNewLabel.weighty = 0.05;
		gbc_lblNewLabel.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel.gridx = 1;
		gbc_lblNewLabel.gridy = 0;
		contentPane.add(lblNewLabel, gbc_lblNewLabel);

		jTxtFNoEtapePert = new JTextField();
		GridBagConstraints gbc_jTxtFNoEtapePert = new GridBagConstraints();
		gbc_jTxtFNoEtapePert.insets = new Insets(0, 0, 5, 5);
		gbc_jTxtFNoEtapePert.fill = GridBagConstraints.HORIZONTAL;
		gbc_jTxtFNoEtapePert.gridx = 3;
		gbc_jTxtFNoEtapePert.gridy = 0;
		contentPane.add(jTxtFNoEtapePert, gbc_jTxtFNoEtapePert);
		jTxtFNoEtapePert.setColumns(10);

		GridBagConstraints gbc_lblNewLabel_1 = new GridBagConstraints();
		gbc_lblNewLabel_1.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_1.weighty = 0.05;
		gbc_lblNewLabel_1.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_1.gridx = 1;
		gbc_lblNewLabel_1.gridy = 2;
		contentPane.add(lblNewLabel_1, gbc_lblNewLabel_1);

		GridBagConstraints gbc_jLblNoTachePrecedentEtape = new GridBagConstraints();
		gbc_jLblNoTachePrecedentEtape.insets = new Insets(0, 0, 5, 5);
		gbc_jLblNoTachePrecedentEtape.gridx = 2;
		gbc_jLblNoTachePrecedentEtape.gridy = 2;
		contentPane.add(jLblNoTachePrecedentEtape, gbc_jLblNoTachePrecedentEtape);

		GridBagConstraints gbc_lblNewLabel_1_1 = new GridBagConstraints();
		gbc_lblNewLabel_1_1.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_1_1.weighty = 0.05;
		gbc_lblNewLabel_1_1.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_1_1.gridx = 1;
		gbc_lblNewLabel_1_1.gridy = 3;
		contentPane.add(lblNewLabel_1_1, gbc_lblNewLabel_1_1);

		GridBagConstraints gbc_jLblNomtachePrecedentCetteEtape = new GridBagConstraints();
		gbc_jLblNomtachePrecedentCetteEtape.insets = new Insets(0, 0, 5, 5);
		gbc_jLblNomtachePrecedentCetteEtape.gridx = 2;
		gbc_jLblNomtachePrecedentCetteEtape.gridy = 3;
		contentPane.add(jLblNomtachePrecedentCetteEtape, gbc_jLblNomtachePrecedentCetteEtape);

		GridBagConstraints gbc_lblNewLabel_2 = new GridBagConstraints();
		gbc_lblNewLabel_2.weighty = 0.05;
		gbc_lblNewLabel_2.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_2.gridx = 1;
		gbc_lblNewLabel_2.gridy = 5;
		contentPane.add(lblNewLabel_2, gbc_lblNewLabel_2);

		GridBagConstraints gbc_lblNewLabel_5_1 = new GridBagConstraints();
		gbc_lblNewLabel_5_1.gridwidth = 4;
		gbc_lblNewLabel_5_1.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_5_1.gridx = 3;
		gbc_lblNewLabel_5_1.gridy = 5;
		contentPane.add(lblNewLabel_5_1, gbc_lblNewLabel_5_1);

		JScrollPane scrollPane = new JScrollPane();
		GridBagConstraints gbc_scrollPane = new GridBagConstraints();
		gbc_scrollPane.gridwidth = 2;
		gbc_scrollPane.weightx = 0.4;
		gbc_scrollPane.weighty = 0.4;
		gbc_scrollPane.gridheight = 7;
		gbc_scrollPane.insets = new Insets(0, 0, 5, 5);
		gbc_scrollPane.fill = GridBagConstraints.BOTH;
		gbc_scrollPane.gridx = 1;
		gbc_scrollPane.gridy = 6;
		contentPane.add(scrollPane, gbc_scrollPane);

		scrollPane.setViewportView(jListPredecesseurs);

		JScrollPane scrollPane_1 = new JScrollPane();
		GridBagConstraints gbc_scrollPane_1 = new GridBagConstraints();
		gbc_scrollPane_1.weightx = 0.4;
		gbc_scrollPane_1.gridheight = 7;
		gbc_scrollPane_1.insets = new Insets(0, 0, 5, 5);
		gbc_scrollPane_1.gridwidth = 4;
		gbc_scrollPane_1.fill = GridBagConstraints.BOTH;
		gbc_scrollPane_1.gridx = 3;
		gbc_scrollPane_1.gridy = 6;
		contentPane.add(scrollPane_1, gbc_scrollPane_1);

		scrollPane_1.setViewportView(jListSuccesseurs);

		jBtnPredecesseurs.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				menuFlottantPredecesseurs();
			}
		});

		GridBagConstraints gbc_lblNewLabel_3 = new GridBagConstraints();
		gbc_lblNewLabel_3.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_3.gridx = 0;
		gbc_lblNewLabel_3.gridy = 13;
		contentPane.add(lblNewLabel_3, gbc_lblNewLabel_3);
		GridBagConstraints gbc_jBtnPredecesseurs = new GridBagConstraints();
		gbc_jBtnPredecesseurs.weightx = 0.3;
		gbc_jBtnPredecesseurs.fill = GridBagConstraints.HORIZONTAL;
		gbc_jBtnPredecesseurs.weighty = 0.05;
		gbc_jBtnPredecesseurs.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnPredecesseurs.gridx = 1;
		gbc_jBtnPredecesseurs.gridy = 13;
		contentPane.add(jBtnPredecesseurs, gbc_jBtnPredecesseurs);
		jBtnSupp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				suppressionPredecesseur();
			}
		});

		GridBagConstraints gbc_jBtnSupp = new GridBagConstraints();
		gbc_jBtnSupp.weightx = 0.1;
		gbc_jBtnSupp.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnSupp.gridx = 2;
		gbc_jBtnSupp.gridy = 13;
		contentPane.add(jBtnSupp, gbc_jBtnSupp);
		GridBagConstraints gbc_jBtnEtapePertFinale = new GridBagConstraints();
		gbc_jBtnEtapePertFinale.fill = GridBagConstraints.HORIZONTAL;
		gbc_jBtnEtapePertFinale.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnEtapePertFinale.gridx = 5;
		gbc_jBtnEtapePertFinale.gridy = 13;
		jBtnEtapePertFinale.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				menuFlottantEtapePertFinale();
			}
		});
		contentPane.add(jBtnEtapePertFinale, gbc_jBtnEtapePertFinale);

		GridBagConstraints gbc_jLblEtapePertFinale = new GridBagConstraints();
		gbc_jLblEtapePertFinale.insets = new Insets(0, 0, 5, 5);
		gbc_jLblEtapePertFinale.gridx = 6;
		gbc_jLblEtapePertFinale.gridy = 13;
		contentPane.add(jLblEtapePertFinale, gbc_jLblEtapePertFinale);

		GridBagConstraints gbc_lblNewLabel_4 = new GridBagConstraints();
		gbc_lblNewLabel_4.insets = new Insets(0, 0, 5, 0);
		gbc_lblNewLabel_4.gridx = 7;
		gbc_lblNewLabel_4.gridy = 13;
		contentPane.add(lblNewLabel_4, gbc_lblNewLabel_4);

		GridBagConstraints gbc_lblNewLabel_6 = new GridBagConstraints();
		gbc_lblNewLabel_6.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_6.weighty = 0.05;
		gbc_lblNewLabel_6.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_6.gridx = 1;
		gbc_lblNewLabel_6.gridy = 14;
		contentPane.add(lblNewLabel_6, gbc_lblNewLabel_6);

		GridBagConstraints gbc_jLbldateAuPlusTot = new GridBagConstraints();
		gbc_jLbldateAuPlusTot.insets = new Insets(0, 0, 5, 5);
		gbc_jLbldateAuPlusTot.gridx = 2;
		gbc_jLbldateAuPlusTot.gridy = 14;
		contentPane.add(jLbldateAuPlusTot, gbc_jLbldateAuPlusTot);

		GridBagConstraints gbc_lblNewLabel_7 = new GridBagConstraints();
		gbc_lblNewLabel_7.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_7.weighty = 0.05;
		gbc_lblNewLabel_7.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_7.gridx = 1;
		gbc_lblNewLabel_7.gridy = 15;
		contentPane.add(lblNewLabel_7, gbc_lblNewLabel_7);

		GridBagConstraints gbc_jLblDateAuPlusTard = new GridBagConstraints();
		gbc_jLblDateAuPlusTard.insets = new Insets(0, 0, 5, 5);
		gbc_jLblDateAuPlusTard.gridx = 2;
		gbc_jLblDateAuPlusTard.gridy = 15;
		contentPane.add(jLblDateAuPlusTard, gbc_jLblDateAuPlusTard);

		GridBagConstraints gbc_lblNewLabel_7_1 = new GridBagConstraints();
		gbc_lblNewLabel_7_1.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_7_1.weighty = 0.05;
		gbc_lblNewLabel_7_1.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_7_1.gridx = 1;
		gbc_lblNewLabel_7_1.gridy = 16;
		contentPane.add(lblNewLabel_7_1, gbc_lblNewLabel_7_1);

		GridBagConstraints gbc_jLblDureeGlobalePlanning = new GridBagConstraints();
		gbc_jLblDureeGlobalePlanning.insets = new Insets(0, 0, 5, 5);
		gbc_jLblDureeGlobalePlanning.gridx = 2;
		gbc_jLblDureeGlobalePlanning.gridy = 16;
		contentPane.add(jLblDureeGlobalePlanning, gbc_jLblDureeGlobalePlanning);

		GridBagConstraints gbc_jCheckBoxEtapeCritiqueAutomatique = new GridBagConstraints();
		gbc_jCheckBoxEtapeCritiqueAutomatique.anchor = GridBagConstraints.WEST;
		gbc_jCheckBoxEtapeCritiqueAutomatique.weighty = 0.05;
		gbc_jCheckBoxEtapeCritiqueAutomatique.gridwidth = 3;
		gbc_jCheckBoxEtapeCritiqueAutomatique.insets = new Insets(0, 0, 5, 5);
		gbc_jCheckBoxEtapeCritiqueAutomatique.gridx = 1;
		gbc_jCheckBoxEtapeCritiqueAutomatique.gridy = 17;
		jCheckBoxEtapeCritiqueAutomatique.setEnabled(false);
		contentPane.add(jCheckBoxEtapeCritiqueAutomatique, gbc_jCheckBoxEtapeCritiqueAutomatique);

		jBtnRecalculPert.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// Enregistre d'abord les prédecesseurs et successeurs saisis pour ne pas perdre la saisie en cours
				enregistre();

				// Détecter d'abord si toutes les étapes sauf la première ont des prédecesseurs
				int iNbTaches = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[0].nbTaches;
				ArrayList<String> sNomsPredecesseursManquants = new ArrayList<String>();
				ArrayList<String> sNosPredecesseursManquants = new ArrayList<String>();
				// Index 0 is skipped because the first task may depend only on the start step;
				// shown numbers are 1-based.
				for (int i = 1; i < iNbTaches; i++) {
					int iNbPredecesseurs = 0;
					try {
						iNbPredecesseurs = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Predecesseurs
								.size();
					} catch (NullPointerException npe) {

					}
					if (iNbPredecesseurs == 0) {
						String sNomTache = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].nomTache;
						sNomsPredecesseursManquants.add(sNomTache);
						sNosPredecesseursManquants.add(String.valueOf(i + 1));// Pour l'utilisateur commence à 1
					}
				}

				// Any task without predecessors aborts the whole recalculation before dates are
				// reset.
				if (sNomsPredecesseursManquants.size() > 0) {
					int iNbTachesSansPredecesseurs = sNomsPredecesseursManquants.size();
					String sMessage = "Les tâches suivantes n'ont pas de prédécesseurs :";
					for (int i = 0; i < iNbTachesSansPredecesseurs; i++) {
						sMessage += "\n" + sNosPredecesseursManquants.get(i).toString() + "-"
								+ sNomsPredecesseursManquants.get(i).toString();
					}
					JOptionPane.showMessageDialog(null, sMessage, "Avertissement", JOptionPane.INFORMATION_MESSAGE);
					return;
				}

				// Réinitialise les champs de dates au plus tôt et plus tard
				for (int i = 0; i < iNbTaches; i++) {

					CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.DDateAuplusTot = null;
					CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.DDateAuplusTard = null;

					CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.dDateAuplusTot = 0;
					CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.dDateAuplusTard = 0;
				}

				// Calcul de la date au plus tôt des étapes (les prédecesseurs sont des tâches antérieures, pas des étapes
				// prédecesseurs)
				// The pass runs once per task, so a predecessor of higher index than its task is
				// computed in an earlier pass.
				for (int iPassage = 0; iPassage < iNbTaches; iPassage++)
				for (int i = 0; i < iNbTaches; i++) {

					double dNbJoursEcartMax = 0;

					int iNbPredecesseurs = 0;

					double dNouvelleDateAuplusTot = 0;

					try {
						iNbPredecesseurs = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Predecesseurs
								.size();
					} catch (NullPointerException npe) {

					}

					// Early date = max over predecessors of (predecessor early date + this task's
					// duration). Example: predecessors at 10 and 14, duration 3, gives 17.
					dNouvelleDateAuplusTot = 0;
					for (int j = 0; j < iNbPredecesseurs; j++) {
						int iNoPredecesseur = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Predecesseurs
								.get(j).iNoPredecesseur;

						double dDateAuplusTotPredecesseur = 0;

						// Si le numéro de tâche est > -1, il ne s'agit pas de l'étape de départ
						if (iNoPredecesseur > -1) {
							dDateAuplusTotPredecesseur = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoPredecesseur].Pert.dDateAuplusTot;
						} else {
							// si étape de départ, c'est le nombre de jours de la tâche actuelle pour borner la valeur
							// au plus tôt
							dDateAuplusTotPredecesseur = Double
									.parseDouble(CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].nbJours);
						}

						double dNbJoursEcart = 0;
						// Stays 0 for the start step so the duration is not counted twice.
						double iNbJoursTacheEnCours = 0;

						// Compter jours de durée de tâche en cours (le prédecesseur n'est pas le départ)
						if (iNoPredecesseur > -1) {
							iNbJoursTacheEnCours = Double
									.parseDouble(CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].nbJours);
						}

						dNbJoursEcart = dDateAuplusTotPredecesseur + iNbJoursTacheEnCours;

						if (dNbJoursEcart > dNbJoursEcartMax) {
							dNbJoursEcartMax = dNbJoursEcart;
							dNouvelleDateAuplusTot = dDateAuplusTotPredecesseur + iNbJoursTacheEnCours;
						}
					}

					// Met à jour la date au plus tôt de la tâche en cours après avoir vérifié les prédecesseurs
					CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.dDateAuplusTot = dNouvelleDateAuplusTot;

				}// Fin for par i

				// Affiche la date au plus tôt de la tâche en cours
				jLbldateAuPlusTot.setText(String.valueOf(
						CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.dDateAuplusTot));

				// Keeps cP in step so a later enregistre() writes the fresh early date back.
				cP.dDateAuplusTot = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.dDateAuplusTot;

				// Après avoir calculé toutes les dates au plus tôt des étapes, calculer la durée du planning
				// (le système considère que cette date au plus tôt est la date au plus tard de la dernière étape)
				String sNomEtapePertFinale = jLblEtapePertFinale.getText();
				// The label holds "n-name" with a 1-based n; the parse below depends on that
				// format and on a '-' being present.
				if (sNomEtapePertFinale.length() > 0) {
					String sNomTache = sNomEtapePertFinale;
					int pos = sNomTache.indexOf("-");
					String sNoTache = sNomTache.substring(0, pos);// Numéro de tâche
					int iNoTacheEtapePertFinale = Integer.parseInt(sNoTache);
					iNoTacheEtapePertFinale--;

					// Duration is only shown when the current task is the final one: its early
					// date minus its own days, since the final task is not counted in the planning
					// length.
					if (iNoTacheEtapePertFinale == iNoTacheEnCours) {

						double dDateAuplusTot = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.dDateAuplusTot;

						// Enlever à cette date au plus tôt autant de jours qu'il y a de jours dans cette dernière tâche
						double dNbJours = Double.parseDouble(
								CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].nbJours);
						double dDureePlanning = dDateAuplusTot - dNbJours;

						if (dDureePlanning > 0) {
							String sDureePlanning = String.valueOf(dDureePlanning);
							jLblDureeGlobalePlanning.setText(sDureePlanning);
						}
					}

				}

				// Créer la liste des tâches dépendantes (successeurs pour chaque tâche en allant à son suivant ou ses
				// suivants)

				// Vider la liste des successeurs pour chaque tâche
				for (int i = 0; i < iNbTaches; i++) {
					try {
						CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Successeurs.clear();
					} catch (NullPointerException npe) {

					}
				}

				for (int i = 0; i < iNbTaches; i++) {

					int iNbPredecesseurs = 0;

					try {
						iNbPredecesseurs = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Predecesseurs
								.size();
					} catch (NullPointerException npe) {

					}

					for (int j = 0; j < iNbPredecesseurs; j++) {

						int iNoPredecesseur = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Predecesseurs
								.get(j).iNoPredecesseur;

						ClassPertPredecesseurs cSuccesseur = new ClassPertPredecesseurs();

						cSuccesseur.iNoSuccesseur = i;
						cSuccesseur.sNomSuccesseur = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].nomTache;

						// Si la liste des successeurs du prédecesseur n'existe pas encore, l'initialiser
						if (iNoPredecesseur > -1) {
							try {
								CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoPredecesseur].Pert.Successeurs
										.add(cSuccesseur);
							} catch (NullPointerException npe) {
								// Creates the list on first use when the predecessor's Successeurs
								// is null.
								CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoPredecesseur].Pert.Successeurs = new ArrayList<ClassPertPredecesseurs>();
								CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoPredecesseur].Pert.Successeurs
										.add(cSuccesseur);
							}

						}
					}
				}

				// Affiche les successeurs automatiques de la tâche
				int iNbSuccesseurs = 0;

				try {
					iNbSuccesseurs = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.Successeurs
							.size();
				} catch (NullPointerException npe) {

				}

				afficheListeSuccesseurs();

				// Calculer les dates au plus tard par rétropropagation si la tâche finale existe
				if (sNomEtapePertFinale.length() > 0) {

					// Pour l'étape / tâche finale initialiser dDateAuplusTard à la date au plus tôt
					String sNomTache = sNomEtapePertFinale;
					int pos = sNomTache.indexOf("-");
					String sNoTache = sNomTache.substring(0, pos);// Numéro de tâche

					int iNoTacheEtapePertFinale = Integer.parseInt(sNoTache);
					iNoTacheEtapePertFinale--;

					// The final task's late date is pinned to its own early date, which seeds the
					// backward pass.
					double dDateAuplusTot = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEtapePertFinale].Pert.dDateAuplusTot;
					CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEtapePertFinale].Pert.dDateAuplusTard = dDateAuplusTot;

					boolean bExisteDateAuPlusTardNulle = false;

					// Boucle de rétropropagation des dates au plus tard
					while (bExisteDateAuPlusTardNulle == false) {

						// Set back to false when the sweep fills in a late date that was null, so
						// that a task whose successor comes later in the descending sweep is
						// computed in the next one.
						bExisteDateAuPlusTardNulle = true; // En début de boucle on indique que toutes les dates au plus
															// tard sont renseignées

						// Travailler vers le début des tâches
						for (int i = iNbTaches - 1; i > -1; i--) {
							// Task i's late date before this sweep.
							double dDateAuplusTard = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.dDateAuplusTard;

							iNbSuccesseurs = 0;

							// Successeurs is read without a null guard here, so every task must
							// have had its list created by the earlier clear/add passes or a
							// NullPointerException escapes the handler.
							iNbSuccesseurs = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Successeurs
									.size();

							// Si la tâche en cours a un seul successeur
							if (iNbSuccesseurs == 1) {

								// Récupérer le numéro de tâche successeur
								int iNoSuccesseur = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Successeurs
										.get(0).iNoSuccesseur;

								// Récupérer la date au plus tard du successeur
								double dDateAuplusTardSuccesseur = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoSuccesseur].Pert.dDateAuplusTard;

								// Si cette date est non nulle
								if (dDateAuplusTardSuccesseur > 0) {
									// Récupérer le nombre de jours du successeur
									double dNbJoursTacheSuccesseur = Double.parseDouble(
											CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoSuccesseur].nbJours);
									// Late date of a task = successor's late date minus the
									// successor's duration, e.g. successor late date 20 and 5 days
									// gives 15.
									double dDateAuplusTardTache = dDateAuplusTardSuccesseur - dNbJoursTacheSuccesseur;

									// Affecter la date au plus tard de la tâche en cours
									CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.dDateAuplusTard = dDateAuplusTardTache;
								}
							} else {
								// Si la tâche en cours a plusieurs successeurs
								if (iNbSuccesseurs > 1) {
									boolean bTousSuccesseursOntDateAuPlusTard = true;

									// Sentinel larger than any expected late date; it is only
									// written back when every successor had a positive late date,
									// so it never reaches a task.
									double dDateAuPlusTardPLusPetite = 100000000.00;

									iNbSuccesseurs = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Successeurs
											.size();

									// Parcourir tous les successseurs pour voir s'ils ont une date au plus tard non
									// nulle
									for (int j = 0; j < iNbSuccesseurs; j++) {

										// Récupérer le numéro de tâche successeur
										int iNoSuccesseur = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.Successeurs
												.get(j).iNoSuccesseur;

										// Récupérer la date au plus tard du successeur
										double dDateAuplusTardSuccesseur = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoSuccesseur].Pert.dDateAuplusTard;

										// Si cette date est non nulle
										if (dDateAuplusTardSuccesseur > 0) {
											// Récupérer le nombre de jours du successeur
											double dNbJoursTacheSuccesseur = Double.parseDouble(
													CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoSuccesseur].nbJours);
											// With several successors, the task's late date is the
											// smallest of (successor late date - successor
											// duration); e.g. successors giving 15 and 12 yield
											// 12.
											double dDateAuplusTardTache = dDateAuplusTardSuccesseur
													- dNbJoursTacheSuccesseur;
											if (dDateAuplusTardTache < dDateAuPlusTardPLusPetite) {
												dDateAuPlusTardPLusPetite = dDateAuplusTardTache;
											}

										} else {
											// Ce successeur a une date au plus tard nulle
											bTousSuccesseursOntDateAuPlusTard = false;
										}

									} // Fin for par j sur successeurs

									// Any successor still at 0 leaves this task's late date
									// unchanged (0) for this sweep.
									if (bTousSuccesseursOntDateAuPlusTard) {
										CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.dDateAuplusTard = dDateAuPlusTardPLusPetite;
									}
								} // Fin si nombre successeurs > 1

							}
							if (dDateAuplusTard == 0
									&& CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].Pert.dDateAuplusTard != 0)
								bExisteDateAuPlusTardNulle = false;
						} // Fin for par i sur les tâches

					} // Fin while sur existence de date au plus tard nulle

					// Afficher les dates au plus tard
					jLblDateAuPlusTard.setText(String.valueOf(
							CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.dDateAuplusTard));

				} // Fin si il y a une étape finale

				else {
					JOptionPane.showMessageDialog(null,
							"L'étape finale Pert n'a pas été définie,\nle calcul des dates au plus tard n'est pas possible.\n"
									+ "Il faut insérer une tâche finale d'une journée et la 'marquer' comme tâche finale.\n"
									+ "(Indiquer également ses prédécesseurs)",
							"Avertissement", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		});

		GridBagConstraints gbc_jBtnRecalculPert = new GridBagConstraints();
		gbc_jBtnRecalculPert.fill = GridBagConstraints.HORIZONTAL;
		gbc_jBtnRecalculPert.weighty = 0.05;
		gbc_jBtnRecalculPert.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnRecalculPert.gridx = 1;
		gbc_jBtnRecalculPert.gridy = 18;
		contentPane.add(jBtnRecalculPert, gbc_jBtnRecalculPert);

		jBtnAnnuler.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		jBtnValider.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				enregistre();
				dispose();
			}
		});
		GridBagConstraints gbc_jBtnValider = new GridBagConstraints();
		gbc_jBtnValider.weightx = 0.2;
		gbc_jBtnValider.fill = GridBagConstraints.HORIZONTAL;
		gbc_jBtnValider.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnValider.gridx = 5;
		gbc_jBtnValider.gridy = 18;
		contentPane.add(jBtnValider, gbc_jBtnValider);
		GridBagConstraints gbc_jBtnAnnuler = new GridBagConstraints();
		gbc_jBtnAnnuler.weightx = 0.1;
		gbc_jBtnAnnuler.fill = GridBagConstraints.HORIZONTAL;
		gbc_jBtnAnnuler.insets = new Insets(0, 0, 5, 5);
		gbc_jBtnAnnuler.gridx = 6;
		gbc_jBtnAnnuler.gridy = 18;
		contentPane.add(jBtnAnnuler, gbc_jBtnAnnuler);

		jListPredecesseurs.setModel(lPredecesseurs);
		jListSuccesseurs.setModel(lSuccesseurs);

		Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
		this.setIconImage(icone);
	}

	// Ajout du prédecesseur choisi dans le menu flottant
	ActionListener menuItemListenerPredecesseurs = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {

			JMenuItem item = (JMenuItem) e.getSource();

			// Récupérer le numero et le nom de la tâche
			String sNomTache = item.getText();
			int pos = sNomTache.indexOf("-");
			String sNoTache = sNomTache.substring(0, pos);// Numéro de tâche
			String sNomTacheSeul = sNomTache.substring(pos + 1, sNomTache.length());// Nom tâche seul
			int iNoTache = Integer.parseInt(sNoTache);
			iNoTache--;

			// Confirmation avant enregistrement
			int reponse = JOptionPane.showConfirmDialog(null,
					"Etes-vous sûr(e) de vouloir ajouter le prédecesseur " + sNomTacheSeul + " ?\nA la tâche "
							+ jLblNomtachePrecedentCetteEtape.getText(),
					"Attention", JOptionPane.YES_NO_OPTION);

			// Si l'utilisateur répond oui
			if (reponse == JOptionPane.YES_OPTION) {

				// Only the displayed list changes; nothing is stored until enregistre() runs.
				lPredecesseurs.addElement(sNomTache);

			}
		}
	};

	// Choix de la tâche finale Pert dans le menu flottant
	ActionListener menuItemListenerEtapePertFinale = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {

			JMenuItem item = (JMenuItem) e.getSource();

			// Récupérer le numero et le nom de la tâche
			String sNomTache = item.getText();
			int pos = sNomTache.indexOf("-");
			String sNoTache = sNomTache.substring(0, pos);// Numéro de tâche
			String sNomTacheSeul = sNomTache.substring(pos + 1, sNomTache.length());// Nom tâche seul
			int iNoTache = Integer.parseInt(sNoTache);
			iNoTache--;

			// Confirmation avant enregistrement
			int reponse = JOptionPane.showConfirmDialog(null,
					"Etes-vous sûr(e) de vouloir utiliser la tâche " + sNomTacheSeul
							+ " comme tâche finale Pert?\n(Cette tâche ne sera pas comptabilisée dans la durée du planning)",
					"Attention", JOptionPane.YES_NO_OPTION);

			// Si l'utilisateur répond oui
			if (reponse == JOptionPane.YES_OPTION) {

				// Only the label is set; enregistre() parses it to store the final step.
				jLblEtapePertFinale.setText(sNomTache);

			}
		}
	};
	private final JLabel lblNewLabel_3 = new JLabel("            ");
	private final JLabel lblNewLabel_4 = new JLabel("            ");

	// Redimensionnement des polices suivant la taille de la fenêtre
	public void redimensionnement() {

		double largeur = this.getSize().getWidth();

		// Font scales with width: 500 px wide gives 12, then averaged toward 12 and clamped to
		// 14..16, e.g. 800 px gives 19.2, averaged to 15.6, cast to 15.
		double dPolice = largeur * 12 / 500;
		// Moyennage entre police actuelle et police nécessaire au redimensionnement
		dPolice = ((dPolice - 12) / 2) + 12;

		int iPolice = (int) dPolice;

		if (iPolice < 14) {
			iPolice = 14;
		}

		if (iPolice > 16) {
			iPolice = 16;
		}

		lblNewLabel.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jTxtFNoEtapePert.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		lblNewLabel_1.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jLblNoTachePrecedentEtape.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		lblNewLabel_1_1.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jLblNomtachePrecedentCetteEtape.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		lblNewLabel_2.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		lblNewLabel_5_1.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jListPredecesseurs.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jListSuccesseurs.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jBtnPredecesseurs.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jBtnSupp.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jBtnEtapePertFinale.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jLblEtapePertFinale.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		lblNewLabel_6.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jLbldateAuPlusTot.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		lblNewLabel_7.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jLblDateAuPlusTard.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		lblNewLabel_7_1.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jLblDureeGlobalePlanning.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jCheckBoxEtapeCritiqueAutomatique.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jBtnRecalculPert.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jBtnValider.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));
		jBtnAnnuler.setFont(new Font("Times New Roman", Font.PLAIN, iPolice));

	}

	/**
	 * Rebuilds a fresh ClassPert from cP plus the on-screen lists and labels, then replaces the
	 * current task's Pert; fields not copied here fall back to ClassPert defaults.
	 */
	public void enregistre() {

		CadrePrincipal.modif = true;

		// On charge d'abord l'ensemble de l'objet Pert existant pour ne pas le supprimer
		cP = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert;

		// Variables de la classe ClassPert
		int iNoElementPert = 0;
		int iNoEtape = 0;
		int iNiveau = 0;
		boolean bNumeroDEtapeForceManuellement = false;
		double dDureeTachePrecedente = 0;
		double dDelaiAvantTachePrecedente = 0;
		double dDelaiAprestachePrecedente = 0;
		Date DDateAuplusTot = null;
		Date DDateAuplusTard = null;
		double dDateAuplusTot = 0;
		double dDateAuplusTard = 0;
		boolean bEtapeCritique = false;
		boolean bForcerCetteEtapeCommeCritique = false;
		boolean bForcercetteEtapeCommeNonCritique = false;
		double dMargeTotale = 0;
		double dMargeLibre = 0;

		// Scalar fields are taken from cP, the task's stored Pert loaded above.
		ClassPert cPProvi = new ClassPert();

		try {
			iNoElementPert = cP.iNoElementPert;
		} catch (Exception npe) {

		}

		try {
			iNoEtape = cP.iNoEtape;
		} catch (Exception npe) {

		}

		try {
			iNiveau = cP.iNiveau;
		} catch (Exception npe) {

		}

		try {
			bNumeroDEtapeForceManuellement = cP.bNumeroDEtapeForceManuellement;
		} catch (Exception npe) {

		}

		try {
			dDureeTachePrecedente = cP.dDureeTachePrecedente;
		} catch (Exception npe) {

		}

		try {
			dDelaiAvantTachePrecedente = cP.dDelaiAvantTachePrecedente;
		} catch (Exception npe) {

		}

		try {
			dDelaiAprestachePrecedente = cP.dDelaiAprestachePrecedente;
		} catch (Exception npe) {

		}

		try {
			DDateAuplusTot = cP.DDateAuplusTot;
		} catch (Exception npe) {

		}

		try {
			DDateAuplusTard = cP.DDateAuplusTard;
		} catch (Exception npe) {

		}

		try {
			dDateAuplusTot = cP.dDateAuplusTot;
		} catch (Exception npe) {

		}

		try {
			dDateAuplusTard = cP.dDateAuplusTard;
		} catch (Exception npe) {

		}

		try {
			bEtapeCritique = cP.bEtapeCritique;
		} catch (Exception npe) {

		}

		try {
			bForcerCetteEtapeCommeCritique = cP.bForcerCetteEtapeCommeCritique;
		} catch (Exception npe) {

		}

		try {
			bForcercetteEtapeCommeNonCritique = cP.bForcercetteEtapeCommeNonCritique;
		} catch (Exception npe) {

		}

		try {
			dMargeTotale = cP.dMargeTotale;
		} catch (Exception npe) {

		}

		try {
			dMargeLibre = cP.dMargeLibre;
		} catch (Exception npe) {

		}

		// Enregistrement des autres composantes de la variable Pert

		cPProvi.iNoElementPert = iNoElementPert;
		cPProvi.iNoEtape = iNoEtape;
		cPProvi.iNiveau = iNiveau;
		cPProvi.bNumeroDEtapeForceManuellement = bNumeroDEtapeForceManuellement;
		cPProvi.dDureeTachePrecedente = dDureeTachePrecedente;
		cPProvi.dDelaiAvantTachePrecedente = dDelaiAvantTachePrecedente;
		cPProvi.dDelaiAprestachePrecedente = dDelaiAprestachePrecedente;
		cPProvi.DDateAuplusTot = DDateAuplusTot;
		cPProvi.DDateAuplusTard = DDateAuplusTard;
		cPProvi.dDateAuplusTot = dDateAuplusTot;
		cPProvi.dDateAuplusTard = dDateAuplusTard;
		cPProvi.bEtapeCritique = bEtapeCritique;
		cPProvi.bForcerCetteEtapeCommeCritique = bForcerCetteEtapeCommeCritique;
		cPProvi.bForcercetteEtapeCommeNonCritique = bForcercetteEtapeCommeNonCritique;
		cPProvi.dMargeTotale = dMargeTotale;
		cPProvi.dMargeLibre = dMargeLibre;

		// Enregistrement des prédecesseurs
		int iNbPredecesseurs = lPredecesseurs.getSize();

		// Each list entry has the "n-name" form with a 1-based n; n is stored 0-based, so "0-Étape
		// initiale" becomes -1.
		for (int p = 0; p < iNbPredecesseurs; p++) {

			String sNomPredecesseur = lPredecesseurs.getElementAt(p).toString();

			// Récupérer le numero et le nom de la tâche
			String sNomTache = sNomPredecesseur;
			int pos = sNomTache.indexOf("-");
			String sNoTache = sNomTache.substring(0, pos);// Numéro de tâche
			String sNomTacheSeul = sNomTache.substring(pos + 1, sNomTache.length());// Nom tâche seul
			int iNoTache = Integer.parseInt(sNoTache);
			iNoTache--;

			ClassPertPredecesseurs pP = new ClassPertPredecesseurs();

			pP.iNoPredecesseur = iNoTache;
			pP.sNomPredecessseur = sNomTacheSeul;

			cPProvi.Predecesseurs.add(pP);

		}

		// Enregistrement des successeurs
		int iNbSuccesseurs = lSuccesseurs.getSize();

		for (int p = 0; p < iNbSuccesseurs; p++) {

			String sNomSuccesseurs = lSuccesseurs.getElementAt(p).toString();

			// Récupérer le numero et le nom de la tâche
			String sNomTache = sNomSuccesseurs;
			int pos = sNomTache.indexOf("-");
			String sNoTache = sNomTache.substring(0, pos);// Numéro de tâche
			String sNomTacheSeul = sNomTache.substring(pos + 1, sNomTache.length());// Nom tâche seul
			int iNoTache = Integer.parseInt(sNoTache);
			iNoTache--;

			ClassPertPredecesseurs pS = new ClassPertPredecesseurs();

			pS.iNoSuccesseur = iNoTache;
			pS.sNomSuccesseur = sNomTacheSeul;

			cPProvi.Successeurs.add(pS);

		}

		// Enregistrement du numéro et du nom de la tâche finale
		String sNomEtapePertFinale = jLblEtapePertFinale.getText();
		if (sNomEtapePertFinale.length() > 0) {
			// Récupérer le numero et le nom de la tâche
			String sNomTache = sNomEtapePertFinale;
			int pos = sNomTache.indexOf("-");
			String sNoTache = sNomTache.substring(0, pos);// Numéro de tâche
			String sNomTacheSeul = sNomTache.substring(pos + 1, sNomTache.length());// Nom tâche seul
			int iNoTache = Integer.parseInt(sNoTache);
			iNoTache--;// Car le début contient l'indication étape 1, 2. Or le numéro de tâche est en base
						// 0.

			cPProvi.iNoEtapePertFinale = iNoTache;// Numéro de tâche de l'étape
			cPProvi.sNomEtapePertFinale = sNomTacheSeul;// Nom de la tâche
		}

		// Enregistrement de la durée du planning
		String sDureePlanning = jLblDureeGlobalePlanning.getText();
		// Only a positive duration is stored; an empty label leaves the default.
		if (sDureePlanning.length() > 0) {
			double dDureePlanning = Double.parseDouble(sDureePlanning);
			if (dDureePlanning > 0) {
				cPProvi.dDureePlanning = dDureePlanning;
			}
		}

		String sNoEtapePert = jTxtFNoEtapePert.getText();
		if (sNoEtapePert.length() > 0) {
			// Parsed as a double and truncated, so "3.7" is saved as step 3; 0, negatives or text
			// that is not a number keep the value copied from cP.
			try {
				double dNoEtapePert = Double.parseDouble(sNoEtapePert);
				if (dNoEtapePert > 0) {
					cPProvi.iNoEtape = (int) dNoEtapePert;
				}
			} catch (NumberFormatException nfe) {
				JOptionPane.showMessageDialog(this, "Le numéro d'étape Pert n'est pas un nombre : il n'est pas modifié.");
			}
		}

		// Enregistrer la variable Pert dans la bonne tâche
		CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert = cPProvi;

	}

	public void suppressionPredecesseur() {
		// Enlever le prédecesseur sélectionné dans la liste
		int iNoPredecesseurSelectionne = jListPredecesseurs.getSelectedIndex();
		if (iNoPredecesseurSelectionne > -1) {
			String sNomPredecesseur = jListPredecesseurs.getSelectedValue().toString();

			// Demande de confirmation avant suppression
			int reponse = JOptionPane.showConfirmDialog(null,
					"Etes-vous sûr(e) de vouloir supprimer le prédecesseur " + sNomPredecesseur + " ?",
					"Attention : suppression", JOptionPane.YES_NO_OPTION);

			// Si l'utilisateur répond oui
			if (reponse == JOptionPane.YES_OPTION) {
				// Enlever le prédecesseur de la liste des prédecesseurs
				lPredecesseurs.remove(iNoPredecesseurSelectionne);
			}
		} else {
			JOptionPane.showMessageDialog(this, "Sélectionnez le prédécesseur à supprimer");
		}
	}

	public void afficheListePredecesseur() {
		// Falls back to an empty list when the task or its Pert is missing; a null Predecesseurs
		// itself is not covered.
		ArrayList<ClassPertPredecesseurs> Predecesseurs = new ArrayList<ClassPertPredecesseurs>();
		try {
			Predecesseurs = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.Predecesseurs;
		} catch (NullPointerException npe) {

		}

		int iNbPredecesseurs = Predecesseurs.size();
		lPredecesseurs.clear();

		for (int i = 0; i < iNbPredecesseurs; i++) {
			int iNoPredecesseur = Predecesseurs.get(i).iNoPredecesseur;
			iNoPredecesseur++;
			String sNomPredecessseur = Predecesseurs.get(i).sNomPredecessseur;
			String sElementListe = "";
			sElementListe = String.valueOf(iNoPredecesseur) + "-" + sNomPredecessseur;

			lPredecesseurs.addElement(sElementListe);
		}
	}

	public void afficheListeSuccesseurs() {
		ArrayList<ClassPertPredecesseurs> Successeurs = new ArrayList<ClassPertPredecesseurs>();

		try {
			Successeurs = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[iNoTacheEnCours].Pert.Successeurs;
		} catch (NullPointerException npe) {

		}
		int iNbSuccesseurs = 0;

		try {
			iNbSuccesseurs = Successeurs.size();
			// Clear sits inside the try so a null successor list leaves the previous entries
			// displayed.
			lSuccesseurs.clear();
		} catch (NullPointerException npe) {

		}

		for (int i = 0; i < iNbSuccesseurs; i++) {
			int iNoSuccesseur = Successeurs.get(i).iNoSuccesseur;
			iNoSuccesseur++;
			String sNomSuccesseur = Successeurs.get(i).sNomSuccesseur;
			String sElementListe = "";
			sElementListe = String.valueOf(iNoSuccesseur) + "-" + sNomSuccesseur;

			lSuccesseurs.addElement(sElementListe);
		}

	}

	public void menuFlottantPredecesseurs() {

		int iNbTachesAnterieuresAjouteesAuMenu = 0;

		jPopupMenuDroitPredecesseurs.removeAll();

		// Ajout en première position de l'étape initiale en numéro de tâche 0, numéro qui n'existe pas normalement
		JMenuItem itemi = new JMenuItem("0-Étape initiale");

		itemi.addActionListener(menuItemListenerPredecesseurs);
		jPopupMenuDroitPredecesseurs.add(itemi);

		int iNbTaches = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[0].nbTaches;
		// Lists every task, including the current one and later ones, so nothing stops choosing a
		// task as its own predecessor.
		for (int i = 0; i < iNbTaches; i++) {

			// Fixer la contenu de la liste avec l'intitulé de la tâche si renseigné
			String sContenu = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].sIntitule;

			// Sinon récupérer le nom de la tâche
			if (sContenu.length() == 0) {
				sContenu = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].nomTache;
			}

			// The "n-name" label is parsed back by splitting on the first '-', so a '-' inside the
			// name stays in the name part.
			String sNomtache = String.valueOf((i + 1)) + "-" + sContenu;

			// Insertion d'un item dans le menu flottant
			JMenuItem item = new JMenuItem(sNomtache);

			item.addActionListener(menuItemListenerPredecesseurs);

			jPopupMenuDroitPredecesseurs.add(item);

			iNbTachesAnterieuresAjouteesAuMenu++;

		}

		if (iNbTachesAnterieuresAjouteesAuMenu > 0) {
			jPopupMenuDroitPredecesseurs.show(jBtnPredecesseurs, 0, 0);
		} else {
			JOptionPane.showMessageDialog(this, "Il n'y a pas de tâche antérieure à la tâche en cours");
		}

	}

	// Le menu d'étape / tâche Pert finale comprend toutes les tâches quelle que soit leur position
	public void menuFlottantEtapePertFinale() {

		int iNbTachesAnterieuresAjouteesAuMenu = 0;

		jPopupMenuDroitEtapePertFinale.removeAll();

		int iNbTaches = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[0].nbTaches;
		for (int i = 0; i < iNbTaches; i++) {

			// Fixer la contenu de la liste avec l'intitulé de la tâche si renseigné
			String sContenu = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].sIntitule;

			// Sinon récupérer le nom de la tâche
			if (sContenu.length() == 0) {
				sContenu = CadrePrincipal.opTab[CadrePrincipal.numOperation].tache[i].nomTache;
			}

			String sNomtache = String.valueOf((i + 1)) + "-" + sContenu;

			// Insertion d'un item dans le menu flottant
			JMenuItem item = new JMenuItem(sNomtache);

			item.addActionListener(menuItemListenerEtapePertFinale);

			jPopupMenuDroitEtapePertFinale.add(item);

			iNbTachesAnterieuresAjouteesAuMenu++;

		}

		if (iNbTachesAnterieuresAjouteesAuMenu > 0) {
			jPopupMenuDroitEtapePertFinale.show(jBtnEtapePertFinale, 0, 0);
		} else {
			JOptionPane.showMessageDialog(this, "Il n'y a pas de tâche antérieure à la tâche en cours");
		}

	}

	JButton jBtnSupp = new JButton("-");
	JButton jBtnEtapePertFinale = new JButton("Etape Pert finale");
	JLabel jLblEtapePertFinale = new JLabel("");
	JLabel jLbldateAuPlusTot = new JLabel(" ");
	JLabel jLblDureeGlobalePlanning = new JLabel("");
	JLabel jLblDateAuPlusTard = new JLabel(" ");
	JCheckBox jCheckBoxEtapeCritiqueAutomatique = new JCheckBox("Etape critique automatique");
	JButton jBtnRecalculPert = new JButton("Red\u00E9finir / recalculer les \u00E9lements Pert");
	JButton jBtnValider = new JButton("Valider");
	JButton jBtnAnnuler = new JButton("Annuler");
	JList jListSuccesseurs = new JList<>();
}
