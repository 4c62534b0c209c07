package fenmeren;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.io.File;
import java.lang.invoke.MethodHandles;
import java.security.CodeSource;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class Start
{


    public static String getApplicationPath()
   {

      CodeSource codeSource = Fenmeren.class.getProtectionDomain().getCodeSource();
      File rootPath = null;
      try {
          rootPath = new File( codeSource.getLocation().toURI() );
      }
      catch (Exception e) {
      }
      // Returns the folder that holds the code location of Fenmeren (the jar, or the classes
      // folder). If building the File failed above, rootPath is still null and this line throws.
      String chemin = rootPath.getParentFile().getPath();

      return chemin;

   }

   static String sNomLogiciel = "Fenmeren 2023";
	static String sNumVersion = "18.05";                     // Numero de version Fenmeren
	static double dNumVersion = 18.05;
	static String sMoisVersion = "mai 2023";

	
static boolean shareware = true;
static boolean shareware2 = true;

	static String sMsg = "";
	static boolean bConnexionReussie = false;
	static Connection con = null;

	static String systemType = "";
	static String javaHome = "";
	static String javaRecord = "";

	static String javaUserPath = "";
	static String javaUser = "";

	static String sOSName = "";
	static boolean bVersionMac = false;
	
	static int nbOuverturesDialogueChoixTypesPlannings = 0;
	
	static boolean appleStore = false;
	static boolean bDebogage = false;
	static int iNoMsg = 0;
	static int iNoMsgMin = 0;

	public static void main(String[] args)
	{

		String osName = System.getProperty("os.name");
		sOSName = System.getProperty("os.name");
		msg( MethodHandles.lookup().lookupClass().toString(), "avant chemin application");
		String sCheminApplication = Start.getApplicationPath();
		msg( MethodHandles.lookup().lookupClass().toString(), "après chemin application");
		
		// remplacer les "%20" du chemin par des espaces
		int i = -1;
		// Each pass rebuilds the string with one "%20" replaced by a space and searches again from
		// the start, so the loop ends only when no "%20" is left. getApplicationPath already gives
		// the decoded path, so this finds none unless a folder name holds "%20" itself.
		for (i = sCheminApplication.indexOf("%20"); i > -1; i = sCheminApplication.indexOf("%20") )
		{
			String sGauche = sCheminApplication.substring(0, i);
			String sDroit = sCheminApplication.substring(i + 3, sCheminApplication.length());
			sCheminApplication = sGauche + " " + sDroit;
		}

		// Only the first letter of os.name is kept; the tests below compare it to "M", "W" and
		// "L". An empty os.name would make substring throw here.
		systemType = osName.substring(0, 1);  
		  
		// Recuperation des arguments au demarrage du logiciel
		Fenmeren.argumentsDemarrage[0] = "";
		Fenmeren.argumentsDemarrage[1] = "";
		Fenmeren.argumentsDemarrage[2] = "";
		Fenmeren.argumentsDemarrage[3] = "";
		Fenmeren.argumentsDemarrage[4] = "";
		try
		{
			// Only as many slots as there are arguments get filled. Missing arguments throw at the
			// first absent index, and the later slots keep the empty strings set above; arguments
			// past the fifth are ignored.
			Fenmeren.argumentsDemarrage[0] = args[0];
			Fenmeren.argumentsDemarrage[1] = args[1];
			Fenmeren.argumentsDemarrage[2] = args[2];
			Fenmeren.argumentsDemarrage[3] = args[3];
			Fenmeren.argumentsDemarrage[4] = args[4];
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			// c'est normal qu'on tombe là le plus souvent
		}
		
		msg( MethodHandles.lookup().lookupClass().toString(), "après arguments démarrage");

		if( systemType.compareTo("M") == 0)
		{
			
			System.setProperty("apple.laf.useScreenMenuBar", "true");
            Desktop desktop = Desktop.getDesktop();
    
            if (desktop.isSupported(Desktop.Action.APP_OPEN_FILE)) {
                desktop.setOpenFileHandler(e -> { 
   					// Only the first opened file is kept, and it goes into slot 0, replacing any
   					// first command-line argument.
   					Fenmeren.argumentsDemarrage[0] = e.getFiles().get(0).getAbsolutePath();
   				});
            }
            
            
    		sMsg = "A propos de ";
    		sMsg += "Fenmeren";
    		sMsg += "\nLogiciel de planning pour Mac & PC";
    		sMsg += "\nVersion n° " + sNumVersion;
    		sMsg += "\n\nCopyright © Atelier Nord 2005-2024";
            desktop.setAboutHandler(e -> JOptionPane.showMessageDialog(null, sMsg));
           
            // The quit request is never answered through r, so quitting is only possible from the
            // application's own File menu.
            desktop.setQuitHandler((e, r) -> JOptionPane.showMessageDialog(null, "Pour quitter le logiciel,\nutilisez le menu Fichier, Sous-menu Quitter") );
		}

		File currentDir = new File(".");		// chemin de Fenmeren

		javaUser = System.getProperty("user.name");
		// Holds only the user name for now; the branches below turn it into a full folder path
		// ending in a separator.
		javaUserPath = System.getProperty("user.name");
        File dossierFenmeren = new File("");

		if( systemType.compareTo("M") == 0)
		{
			bVersionMac = true;
														// version apple store
			if( appleStore)
			{
				javaHome = "/Users/" +  javaUser + "/FenmerenLib";						// librairie Fenmeren

				javaUserPath = "/Users/" +  javaUser + "/Documents/Fenmeren";			// répertoire Fenmeren général
				dossierFenmeren = new File( javaUserPath);
				dossierFenmeren.mkdirs();

				dossierFenmeren = new File( "/Users/" +  javaUser + "/FenmerenLib/Fenmeren");
				dossierFenmeren.mkdirs();

				dossierFenmeren = new File( "/Users/" +  javaUser + "/FenmerenLib/sAnnulations");
				dossierFenmeren.mkdirs();

				dossierFenmeren = new File( "/Users/" +  javaUser + "/FenmerenLib/sFichierO");
				// Unlike its neighbours this uses mkdir, which creates only the last folder; it
				// works because FenmerenLib was created just before.
				dossierFenmeren.mkdir();

				dossierFenmeren = new File( "/Users/" +  javaUser + "/FenmerenLib/sFichierF");
				dossierFenmeren.mkdirs();

				dossierFenmeren = new File( "/Users/" +  javaUser + "/FenmerenLib/Ressources");
				dossierFenmeren.mkdirs();

				javaUserPath += "/";
			}
			else	// version mac hors apple store
			{
				bVersionMac = true;	
				javaHome = "/Library/Fenmeren/";

				javaUserPath = "/Users/" + javaUserPath + "/Documents/Fenmeren";
				dossierFenmeren = new File( javaUserPath);
				dossierFenmeren.mkdir();
				javaUserPath += "/";
			}
		}
		else	// pas Mac
		{
			javaHome = "";
			javaUserPath = currentDir.getAbsolutePath();
			
			// dans ce cas mettre tous les fichiers d'initialisation et utilisateur dans le repertoire ou est appliqué Fenmeren
												// forcer à se placer dans le repertoire Fenmeren
			javaHome = sCheminApplication;
			// On non-Mac systems the resources and user files sit in the application folder, with
			// the platform's separator added.
			javaHome += File.separator;
			
			javaUserPath = sCheminApplication;
			javaUserPath += File.separator;
		}

												// creer le sous repertoire Ressources

		dossierFenmeren = new File( javaHome + "Ressources");
		dossierFenmeren.mkdirs();

		if( systemType.compareTo("L") == 0)			// Linux
		{
			// On Linux this replaces the home set just above with a relative "Library/" folder
			// under the working directory, which gets its own Ressources folder.
			javaHome = "Library";
			dossierFenmeren = new File( javaHome);
			dossierFenmeren.mkdir();
			javaHome += "/";
			new File( javaHome + "Ressources").mkdir();
		}

		if( systemType.compareTo("W") == 0)	// windows
		  StartEcran.Ecran( Toolkit.getDefaultToolkit().getImage(javaHome + "start\\faberplan-128.png"));

		if( (systemType.compareTo("M") == 0) && ! appleStore)	// Mac et pas apple store
			StartEcran.Ecran( Toolkit.getDefaultToolkit().getImage(javaHome + "start/fenmeren-128.png"));

			// Test de connexion a la base d'activation
			try
			{
				String url = "jdbc:mysql://" + System.getProperty("fenmeren.serveur", "203.0.113.10") + "/exemple_activation";
				con = DriverManager.getConnection(url, "DB_USER", "DB_PASSWORD");
				
				// Test connexion mysql
				Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT * FROM test_connexion");
				boolean bRSExiste = rs.next();
				if( bRSExiste)
				{
					String sValeur = rs.getString( 1);
					// The connection counts as successful only when the first column of the first
					// row equals this exact value. Any failure leaves bConnexionReussie false, and
					// start-up carries on.
					if( sValeur.compareTo( "72171087") == 0) bConnexionReussie = true;
				}
				 
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

		// The splash screen stays open until the main class has been started, then it is closed.
		StartEcran.invokeMain( "fenmeren.Fenmeren", args);
		StartEcran.EcranDispose();
		
	}

	public static void msg( String nomClasse, String msg )
	{
		if( bDebogage)
		{
			int i = nomClasse.indexOf(".");
			// Keeps the text from the first dot onward, dot included. With no dot, indexOf gives
			// -1 and substring throws.
			nomClasse = nomClasse.substring( i, nomClasse.length() );
		
			// The dialog appears only once the counter has passed iNoMsgMin, but the counter goes
			// up on every call.
			if( iNoMsg > iNoMsgMin) JOptionPane.showMessageDialog(null, iNoMsg +":" + nomClasse + ": " + msg + " - " + sNumVersion);
			iNoMsg++;
		}
	}
}
