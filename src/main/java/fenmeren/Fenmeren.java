/*
 * Starts the desktop application and checks that it may run on this machine. main reads the OS and
 * user properties and turns them into digit strings with code(); these c-prefixed values are
 * compared with l-prefixed values read back from an activation file, a serialized file or the user
 * Preferences node "fb". On a successful database connection, main checks or records an activation
 * row and rewrites the stored values. On Windows it also clears leftover update files, and it may
 * show the serial-number dialog. Each platform branch ends by scheduling new Fenmeren() on the
 * Swing event thread, and the constructor builds and centres the main frame.
 */
package fenmeren;

import com.jtattoo.plaf.acryl.AcrylLookAndFeel;
import com.jtattoo.plaf.aero.AeroLookAndFeel;
import com.jtattoo.plaf.aluminium.AluminiumLookAndFeel;
import com.jtattoo.plaf.fast.FastLookAndFeel;
import com.jtattoo.plaf.mcwin.McWinLookAndFeel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.prefs.Preferences;
import java.util.stream.Stream;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

///////////////////////////////////////////////////////////////////////////
public class Fenmeren
{
    // VARIABLES STATIQUES
    static ClassUsers users;
    /**
     * Set by main to the current calendar year as text, for example "2024" for year 2024.
     */
    static String sAnneeActuelle="";
    static String sRaisonSociale="";
    static String sVille="";
    /**
     * The sX strings hold the activation identity; main fills sNom, sRaisonSociale, sTelephone,
     * sEmail, sHost and sIP from the activation file, and the activation dialog is expected to set
     * sNom.
     */
    static String sClefActivation="";
    static String sNom="";
    static String sTelephone="";
    static String sEmail="";
    static String sEmail_cm2i="";
    static String sIP="";
    static String sHost="";
    /**
     * Chosen in main from the platform letter and the shareware flag, one of four references;
     * stays empty on Linux, since only the "W" and "M" cases assign it.
     */
    static String sReferenceLogiciel="";
    boolean bMajExiste=false;
    boolean bMaintenanceInconnue=false;
    boolean bMaintenanceValide=false;
    boolean bMajSuspendue=false;
    /**
     * Fixed at five slots; nothing in this class reads or writes them.
     */
    static String[] argumentsDemarrage=new String[5];
    static String nomFichierOuvert="";
    static String fichierReseau="";
    static boolean viewer=false;
    /**
     * Fully qualified look-and-feel class name read from the "theme" file; when empty,
     * nouveauLookAndFeel picks a default and stores it back here.
     */
    static String sTheme="";
    /**
     * While true, nouveauLookAndFeel uses the system look and feel instead of the themed one.
     */
    static boolean bApercuAvantImpressionEnCours=false;
    static int etapeActivation=-1;
    static ClassActivation activation=new ClassActivation();
    static String pays="France";
    static String sTel="";
    static String sSiteWeb="";
    /**
     * Both rates stay at -1 until main sets them for the chosen country.
     */
    static double tva1=-1;
    static double tva2=-1;
    static ClassDeviseTva deviseTva=new ClassDeviseTva();
    ///////////////////////////////////////////////////////////////////////////
    // Logiciels gratuits - Shareware
static ClassShareware sha=new ClassShareware();
static ClassShareware shaFichier=new ClassShareware();
static ClassShareware shaTaches=new ClassShareware();
static ClassShareware shaParams=new ClassShareware();
/**
 * Holds the one-character string "&".
 */
static String lettre=new String(new char[]{'&'});
static int iNbUtilisationsSharewareEffectives=0;
static String boutiqueShareware="https://www.boutique-editeur.example/shop/fr/10-planning-fenmeren-mac-osx-pc-windows";
///////////////////////////////////////////////////////////////////////////
static String computerName="";
static boolean client=false;
static boolean serveur=false;
static boolean doublePilote=false;
static boolean fichierExisteTaches=false;
static boolean fichierExisteLocal=false;
static boolean fichierExisteConges=false;
static int typePlanning=0;
static boolean affichageTypePlanning=false;
    int essai=0;
    static Font policeDefaut=null;
    /**
     * Loaded once, when the class is initialized, and scanned by main for a Times face on each
     * platform.
     */
    static Font[] listOfFonts=GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
    /**
     * Name of the default font; main falls back to "Arial" when no matching face is found.
     */
    static String npd=null;
    /**
     * Instance flag, false by default, so the constructor validates the frame instead of packing
     * it.
     */
    boolean packFrame=false;
    static String javaVersion="";
    static String javaChemin="";
    static String javaOSarchitecture="";
    static String javaCheminExtensions="";
    static String javaUserName="";
    /**
     * First letter of Start.sOSName; main branches on "W", "M" and "L".
     */
    static String systemType="";
    static String osName="";
    static String osArch="";
    static String osVersion="";
    static String userName="";
    static String userHome="";
    static String userDir="";
    /**
     * The cX values are code() encodings of the current machine's OS name, architecture, version,
     * user name, home and directory; they are the reference that stored values must equal.
     */
    static String cosName="";
    static String cosArch="";
    static String cosVersion="";
    static String cuserName="";
    static String cuserHome="";
    static String cuserDir="";
    /**
     * The lX values are what was read back from the registry node, the activation file or the Mac
     * files, in the same encoded form as the cX values.
     */
    static String losName="";
    static String losArch="";
    static String losVersion="";
    static String luserName="";
    static String luserHome="";
    static String luserDir="";
    static String lNom="";
    static String lRaisonSociale="";
    static String lTelephone="";
    static String lEmail="";
    /**
     * cSha is the value written under key fb7 and lSha the value read back from it.
     */
    static String cSha="";
    static String lSha="";
    static String cle="";
    ///////////////////////////////////////////////////////////////////////////
    // CONSTRUCTEUR
    //////////////////////////////////////////////////////////////////////////////
    //Construct the application
    public Fenmeren()
    {
        // When the host name cannot be resolved, computerName keeps its previous value, the empty
        // string on first use.
        try
        {
            computerName=InetAddress.getLocalHost().getHostName();
        }
        catch(UnknownHostException e)
        {
        }
        // The frame is built before it is sized, so getSize below returns the size CadrePrincipal
        // set.
        CadrePrincipal frame=new CadrePrincipal();
        //Validate frames that have preset sizes
        //Pack frames that have useful preferred size info, e.g. from their layout
        if(packFrame)
        {
            // packFrame is never set in this class, so the validate branch runs unless a caller
            // changes it.
            frame.pack();
        }
        else
        {
            frame.validate();
        }
        //Center the window
        Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize=frame.getSize();
        // Clamping to the screen keeps the centring offsets from going negative; a frame taller
        // than the screen is placed at y = 0.
        if(frameSize.height>screenSize.height)
        {
            frameSize.height=screenSize.height;
        }
        if(frameSize.width>screenSize.width)
        {
            frameSize.width=screenSize.width;
        }
        // Worked example: a 1920x1080 screen and a 1000x700 frame give a location of
        // ((1920-1000)/2, (1080-700)/2) = (460, 190).
        frame.setLocation((screenSize.width-frameSize.width)/2,(screenSize.height-frameSize.height)/2);
        frame.setVisible(true);
    }
    // Encode chaque caractère en (2*code-1), valeurs concaténées
    public static String code(String c)
    {
        // Builds the result by repeated concatenation, so the cost grows with the square of the
        // input length.
        String ncode="";
        int l=c.length();
        for(int i=0;i<l;i++)
        {
            // Char arithmetic promotes to int: 'A' (65) gives 129 and 'a' (97) gives 193, so "Aa"
            // encodes to "129193". Every output is made of digits, plus a minus sign only for the
            // char with code zero. An empty input returns "", and a null input throws on length().
            int touche=2*c.charAt(i)-1;
            String stouche=String.valueOf(touche);
            ncode=ncode+stouche;
        }
        return ncode;
    }
    /**
     * Builds a digit string from the trial start date and use count held in sha, each part encoded
     * with code() and followed by a marker digit.
     */
    public static String codeSha()
    {
        String ncode="";
        String v1=String.valueOf(sha.jourDebutTests);
        String v2=String.valueOf(sha.moisDebutTests);
        String v3=String.valueOf(sha.anneeDebutTests);
        String v4=String.valueOf(sha.nbUtilisations);
            // Order is month then "1", use count then "2", day then "3", year then "4". For
            // example, month 3 encodes "3" (char 51) as "101" and produces "1011" as the first
            // part.
            ncode=ncode+code(v2)+"1";
        ncode=ncode+code(v4)+"2";
        ncode=ncode+code(v1)+"3";
        ncode=ncode+code(v3)+"4";
        return ncode;
    }
    /**
     * Writes the six encoded fingerprint values under keys fb1 to fb6 of the user Preferences node
     * "fb"; cosName and the others must already be set by main, or empty strings are stored.
     */
    public static void ecritureBaseRegistre()
    {
		Preferences p=Preferences.userRoot();
		// Preferences.node creates the node when it is absent and returns it, so each later call
		// reaches the same node.
		p.node("fb");
		p.node("fb").put(REALKEY1,cosName);
		p.node("fb").put(REALKEY2,cosArch);
	    p.node("fb").put(REALKEY3,cosVersion);
	    p.node("fb").put(REALKEY4,cuserName);
	    p.node("fb").put(REALKEY5,cuserHome);
	    p.node("fb").put(REALKEY6,cuserDir);
		}
    /**
     * Loads the six stored values back into the lX fields. A missing entry defaults to its key
     * name, such as "fb1", which contains letters and so never equals a code() result; registreOK
     * then reports a mismatch.
     */
    public static void lectureBaseRegistre()
    {
		Preferences p=Preferences.userRoot();
		p.node("fb");
		losName=p.node("fb").get(REALKEY1,REALKEY1);
		losArch=p.node("fb").get(REALKEY2,REALKEY2);
        losVersion=p.node("fb").get(REALKEY3,REALKEY3);
        luserName=p.node("fb").get(REALKEY4,REALKEY4);
        luserHome=p.node("fb").get(REALKEY5,REALKEY5);
        luserDir=p.node("fb").get(REALKEY6,REALKEY6);
		}
    // ///////////////////////////////////////////////////////
    public static final String REALKEY1="fb1";
    public static final String REALKEY2="fb2";
    public static final String REALKEY3="fb3";
    public static final String REALKEY4="fb4";
    public static final String REALKEY5="fb5";
    public static final String REALKEY6="fb6";
    public static final String REALKEY7="fb7";
    /**
     * Stores cSha under key fb7 in the same "fb" node.
     */
    public static void ecritureBaseRegistreSha()
    {
		Preferences p=Preferences.userRoot();
		p.node("fb");
		p.node("fb").put(REALKEY7,cSha);
		}
    /**
     * Reads key fb7; when the entry is absent, lSha keeps its current value.
     */
    public static void lectureBaseRegistreSha()
    {
		Preferences p=Preferences.userRoot();
		p.node("fb");
		lSha=p.node("fb").get(REALKEY7,lSha);
		}
    /**
     * Compares each stored value with the current one and returns false when any of the six
     * differs. Every check runs, so the result does not depend on which field fails first.
     * lectureBaseRegistre must run before this for the lX values to be meaningful.
     */
    public static boolean registreOK()
    {
	    boolean ok=true;
	    // String.matches treats cosName as a regular expression. code() output holds only digits
	    // and possibly minus signs, which match literally, so this works as an exact equality test
	    // for encoded values.
	    if(!losName.matches(cosName))
	    {
			ok=false;
			}
	    if(!losArch.matches(cosArch))
	    {
			ok=false;
			}
	    if(!losVersion.matches(cosVersion))
	    {
			ok=false;
			}
	    if(!luserName.matches(cuserName))
	    {
			ok=false;
			}
	    if(!luserHome.matches(cuserHome))
	    {
			ok=false;
			}
	    if(!luserDir.matches(cuserDir))
	    {
			ok=false;
			}        
	    return ok;
	}
    /**
     * True only when the fb7 value read back equals cSha, under the same regex-as-equality
     * reasoning as registreOK.
     */
    public static boolean registreOKsha()
    {
	    boolean ok=true;
	    if(!lSha.matches(cSha))
	    {
			ok=false;
			}
	    return ok;
	}
    /**
     * Returns false for a null or empty lSha and true for any non-empty value, whatever its
     * content.
     */
    public static boolean registreExisteSha()
    {
	    boolean ok=true;
	    if(lSha==null)
	    {
			ok=false;
		}
	    else
	    {
		    if(lSha.length()<1)
		    {
				ok=false;
			}
		}
	    return ok;
		}
    /**
     * Switches to the platform's own look and feel and ignores any failure, leaving the current
     * one in place.
     */
    static void ancienLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(UnsupportedLookAndFeelException|IllegalAccessException|InstantiationException|ClassNotFoundException e)
        {
        }
    }
    /**
     * Applies the look and feel for Windows ("W") and Mac ("M"); for any other systemType letter
     * it changes nothing.
     */
    static void nouveauLookAndFeel()
    {
        if(systemType.compareTo("W")==0)
        {
            // The print-preview flag takes priority and selects the system look and feel.
            if(bApercuAvantImpressionEnCours)
            {
                try
                {
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                }
                catch(UnsupportedLookAndFeelException|IllegalAccessException|InstantiationException|ClassNotFoundException e)
                {
                }
            }
            else
            {
                // The five JTattoo themes are configured before setLookAndFeel, so whichever of
                // them sTheme names starts with these settings.
                McWinLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                AcrylLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                AeroLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                AluminiumLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                FastLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                try
                {
                    // On Windows an empty theme defaults to McWin, and the default is kept in
                    // sTheme for later calls.
                    if(sTheme.length()==0)
                    {
                        sTheme="com.jtattoo.plaf.mcwin.McWinLookAndFeel";
                    }
                    UIManager.setLookAndFeel(sTheme);
                }
                catch(UnsupportedLookAndFeelException|IllegalAccessException|InstantiationException|ClassNotFoundException e)
                {
                }
            }
        }
        if(systemType.compareTo("M")==0)
        {
            if(bApercuAvantImpressionEnCours)
            {
                try
                {
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                }
                catch(UnsupportedLookAndFeelException|IllegalAccessException|InstantiationException|ClassNotFoundException e)
                {
                }
            }
            else
            {
                try
                {
                    McWinLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                    AcrylLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                    AeroLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                    AluminiumLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                    FastLookAndFeel.setTheme("Default","XXXX-XXXX-XXXX-XXXX","Fenmeren");
                    // On Mac the default is the system look and feel instead of a JTattoo theme; a
                    // failing theme class leaves the previous look and feel active.
                    if(sTheme.length()==0)
                    {
                        sTheme=UIManager.getSystemLookAndFeelClassName();
                    }
                    UIManager.setLookAndFeel(sTheme);
                }
                catch(UnsupportedLookAndFeelException|IllegalAccessException|InstantiationException|ClassNotFoundException e)
                {
                }
            }
        }
    }
    //Main method
    public static void main(String[] args)
    {
        // Clears the activation record before any check, so later code starts from an inactive,
        // empty identity.
        activation.active=false;
        activation.email="";
        activation.nom="";
        activation.ville="";
        activation.tel="";
        bApercuAvantImpressionEnCours=false;
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        //Init du pays
        pays="France";
        // pays is assigned "France" just above, so the France rates, phone, email and site are the
        // ones set here.
        if(pays.compareTo("France")==0)
        {
            tva1=19.6;
            tva2=7.0;
            sTel="01 23 45 67 89";
            sEmail_cm2i="contact@editeur.example";
            sSiteWeb="http://www.editeur.example/";
        }
        if(pays.compareTo("Belgique")==0)
        {
            tva1=21.0;
            tva2=6.0;
            sTel="02 123 45 67";
            sEmail_cm2i="contact@editeur-be.example";
            sSiteWeb="http://www.editeur-be.example/";
        }
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        StartEcran.setProgressValue(30);
        javaVersion=System.getProperty("java.version");
        javaChemin=System.getProperty("java.class.path");
        javaOSarchitecture=System.getProperty("os.arch");
        javaCheminExtensions=System.getProperty("java.ext.dirs");
        javaUserName=System.getProperty("user.name");
        // Start.sOSName drives both osName and the platform letter; an empty name would make
        // substring(0,1) throw.
        String s=Start.sOSName;
        osName=Start.sOSName;
        osArch=System.getProperty("os.arch");
        osVersion=System.getProperty("os.version");
        userName=System.getProperty("user.name");
        userHome=System.getProperty("user.home");
        // userDir takes Start.javaHome here, not the user.dir property, so cuserDir encodes the
        // application home.
        userDir=Start.javaHome;
        // The encoded values are computed once here; ecritureBaseRegistre, registreOK and the
        // activation-file writes below all rely on them being set.
        cosName=code(osName);
        cosArch=code(osArch);
        cosVersion=code(osVersion);
        cuserName=code(userName);
        cuserHome=code(userHome);
        cuserDir=code(userDir);
        // Only the first letter is kept: "W", "M" or "L" select the three platform branches below.
        String pl=s.substring(0,1);
        systemType=pl;
        ///////////////////////////////////////////////////////////////////////////////
        // Thèmes
        try
        {
            // The theme file holds one serialized String; any failure (missing file, wrong type)
            // leaves sTheme empty, and nouveauLookAndFeel then uses its default.
            FileInputStream f=new FileInputStream(Start.javaHome+"theme");
            ObjectInputStream o=new ObjectInputStream(f);
            sTheme=(String)o.readObject();
            o.close();
            f.close();
        }
        catch(Exception e)
        {
        }
        ///////////////////////////////////////////////////////////////////////////////
        // fichierExisteLocal
        File fichierLocal=new File(Start.javaHome+"Local");
        // The three flags below only record whether the Local, Conges and Taches files exist under
        // the application home.
        if(fichierLocal.exists())
        {
            fichierExisteLocal=true;
        }
        // fichierExisteCONGES
        File fichierConges=new File(Start.javaHome+"Conges");
        if(fichierConges.exists())
        {
            fichierExisteConges=true;
        }
        // fichierExisteTaches
        File fichierTaches=new File(Start.javaHome+"Taches");
        if(fichierTaches.exists())
        {
            fichierExisteTaches=true;
        }
        //GESTION DES USERS
        users=new ClassUsers(Start.javaHome,javaUserName,CadreMaj.getHostName());
        int iAnnee=Calendar.getInstance().get(Calendar.YEAR);
        sAnneeActuelle=String.valueOf(iAnnee);
        // Linux branch: picks a default font, then launches the window with the system look and
        // feel, since nouveauLookAndFeel does nothing for "L".
        if(pl.compareTo("L")==0)
        {
            for(int i=0;i<listOfFonts.length;i++)
            {
                String nomPolice=listOfFonts[i].getName();
                // Names are cut to five characters so that any face starting with "Times" matches;
                // setting i to the array length stops the loop at the first match.
                if(nomPolice.length()>5)
                {
                    nomPolice=nomPolice.substring(0,5);
                }
                if(nomPolice.compareTo("Times")==0)
                {
                    policeDefaut=listOfFonts[i];
                    npd=policeDefaut.getFontName();
                    i=listOfFonts.length;
                }
            }
            if(npd==null)
            {
                npd="Arial";
            }
            try
            {
                Process proc=null;
                StartEcran.EcranDispose();
                StartEcran.Ecran(Toolkit.getDefaultToolkit().getImage("start/faberplan-256.png"));
                File fichier=new File("SERIE22");
                // The window starts when SERIE22 is absent, or in shareware or viewer mode;
                // otherwise nothing is launched in this branch.
                if((!fichier.exists()) || Start.shareware || viewer)
                {
                    // Affichage graphique
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                            }
                            catch(Exception exception)
                            {
                                exception.printStackTrace();
                            }
                            new Fenmeren();
                        }
                    });
                }
            }
            catch(Exception ex)
            {
                // Any exception while swapping the splash image or scheduling the window shows a
                // message and exits.
                JOptionPane.showMessageDialog(null,Start.sNomLogiciel+" V"+Start.sNumVersion+"\n\nErreur Linux : Certains fichiers sont manquants...");
                System.exit(0);
            }
        }
        // The four tests are exclusive, so at most one reference is set; on Linux none applies and
        // the reference stays empty.
        if((systemType.compareTo("W")==0) && (!Start.shareware))
        {
            sReferenceLogiciel="FBPPC";
        }
        if((systemType.compareTo("M")==0) && (!Start.shareware))
        {
            sReferenceLogiciel="FBPMAC";
        }
        if((systemType.compareTo("W")==0) && (Start.shareware))
        {
            sReferenceLogiciel="FBPSHAPC";
        }
        if((systemType.compareTo("M")==0) && (Start.shareware))
        {
            sReferenceLogiciel="FBPSHAMAC";
        }
        ///////////////////////////////////////////////////////////////////////////////                
        // Activation automatique
        boolean bActivationCorrecte=true;
        // Online activation runs only with a successful database connection and outside shareware
        // mode; otherwise bActivationCorrecte becomes false, which enables the anti-copy checks
        // further down.
        if(Start.bConnexionReussie && (!Start.shareware))
        {
            String sNOM_LOGICIEL2=Start.sNomLogiciel+" - "+Start.sNumVersion;
            String sNomFichierActivationAuto="cm2i.jpg";
            // Windows and Mac place the activation file in a "start" subfolder with their own
            // separator; on Linux the bare file name is used.
            if(pl.compareTo("W")==0)
            {
                sNomFichierActivationAuto="start\\"+sNomFichierActivationAuto;
            }
            if(pl.compareTo("M")==0)
            {
                sNomFichierActivationAuto="start/"+sNomFichierActivationAuto;
            }
            File fichierActivationAuto=new File(Start.javaHome+sNomFichierActivationAuto);
            if(fichierActivationAuto.exists())
            {
                try
                {
                    // Reads eleven serialized Strings in a fixed order: five encoded fingerprint
                    // values, then name, company, phone, email, host and IP. The writes below use
                    // the same order, and any change must keep both in step. A read failure leaves
                    // the fields with their previous values.
                    FileInputStream f=new FileInputStream(Start.javaHome+sNomFichierActivationAuto);
                    ObjectInputStream o=new ObjectInputStream(f);
                    losName=(String)o.readObject();
                    losArch=(String)o.readObject();
                    losVersion=(String)o.readObject();
                    luserName=(String)o.readObject();
                    luserHome=(String)o.readObject();
                    lNom=(String)o.readObject();
                    sNom=lNom;
                    lRaisonSociale=(String)o.readObject();
                    sRaisonSociale=lRaisonSociale;
                    lTelephone=(String)o.readObject();
                    sTelephone=lTelephone;
                    lEmail=(String)o.readObject();
                    sEmail=lEmail;
                    sHost=(String)o.readObject();
                    sIP=(String)o.readObject();
                    o.close();
                    f.close();
                }
                catch(Exception e)
                {
                }
                boolean bAdresseEmailExiste=false;
                try
                {
                    // Looks up the activation row for this email and software reference; only the
                    // first row is examined.
                    PreparedStatement st=Start.con.prepareStatement("SELECT * FROM activation where email=? AND  refLogiciel=?");
                    st.setString(1,lEmail);
                    st.setString(2,sReferenceLogiciel);
                    ResultSet rs=st.executeQuery();
                    boolean bRSExist=rs.next();
                    String sValeur="";
                    if(bRSExist)
                    {
                        // Reads column 6 by position, so the column order of the activation table
                        // matters here.
                        sValeur=rs.getString(6); // 6 = email
                    }
                    if(sValeur.compareTo(lEmail)==0)
                    {
                        bAdresseEmailExiste=true;
                    }
                    else
                    {
                        if(fichierActivationAuto.exists())
                        {
                            // When the stored email does not match, the activation file is removed
                            // so that it is not trusted again.
                            fichierActivationAuto.delete();
                        }
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    // A database error marks activation as failed, which skips the registry and
                    // file writes below and allows the serial-number dialog to appear later.
                    bActivationCorrecte=false;
                }
                // A new activation is asked for when any of the first five encoded values differs
                // from this machine's or the email was not found; the directory value is not part
                // of this test.
                if(losName.compareTo(cosName)!=0||losArch.compareTo(cosArch)!=0||losVersion.compareTo(cosVersion)!=0||luserName.compareTo(cuserName)!=0||luserHome.compareTo(cuserHome)!=0||(!bAdresseEmailExiste))
                {
                    // sNom is cleared first so that an empty name after the modal dialog closes
                    // means the user gave no details.
                    sNom="";
                    jDialogActivationAuto dlg=new jDialogActivationAuto();
                    jDialogActivationAuto.sNOM_LOGICIEL2=sNOM_LOGICIEL2;
                    Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
                    // Half the screen width by a third of its height: on 1920x1080 the dialog is
                    // 960x360, placed at (480, 360).
                    int largeur=dim.width/2;
                    int hauteur=dim.height/3;
                    dlg.setSize(largeur,hauteur);
                    Dimension dlgSize=dlg.getSize();
                    dlg.setLocation((int)((dim.getWidth()-dlgSize.width)/2),(int)(dim.getHeight()-dlgSize.height)/2);
                    dlg.setModal(true);
                    dlg.setVisible(true);
                    if(sNom.length()==0)
                    {
                        JOptionPane.showMessageDialog(null,"Les valeurs demandées pour l'activation n'ont pas été saisies. Sortie du logiciel.");
                        // Without a name, activation cannot proceed and the program ends here.
                        System.exit(0);
                    }
                    String req="";
                    // Ten placeholders filled in column order from valeurs; the last two columns
                    // get empty strings.
                    req="INSERT INTO activation(reflogiciel,nom,raisonsociale,telephone,email,date,IP,host,action,commentaire)";
                    req=req+"VALUES(?,?,?,?,?,?,?,?,?,?)";
                    String[] valeurs={sReferenceLogiciel,sNom,sRaisonSociale,sTelephone,sEmail,MessageDeFin.dateHeure(),CadreMaj.getIPAdress(),CadreMaj.getHostName(),"",""};
                    try
                    {
                        PreparedStatement st=Start.con.prepareStatement(req);
                        for(int i=0;i<valeurs.length;i++)
                        {
                            st.setString(i+1,valeurs[i]);
                        }
                        st.executeUpdate();
                        // The registry and file are rewritten only when no earlier database error
                        // occurred, even though the insert above has already succeeded.
                        if(bActivationCorrecte)
                        {
                            // The old activation file is deleted before the new one is written,
                            // and the new file stores the current encoded values and the freshly
                            // entered identity.
                            ecritureBaseRegistre();
                            if(fichierActivationAuto.exists())
                            {
                                fichierActivationAuto.delete();
                            }
                            try
                            {
                                FileOutputStream f=new FileOutputStream(Start.javaHome+sNomFichierActivationAuto);
                                ObjectOutputStream o=new ObjectOutputStream(f);
                                o.writeObject(cosName);
                                o.writeObject(cosArch);
                                o.writeObject(cosVersion);
                                o.writeObject(cuserName);
                                o.writeObject(cuserHome);
                                o.writeObject(sNom);
                                o.writeObject(sRaisonSociale);
                                o.writeObject(sTelephone);
                                o.writeObject(sEmail);
                                o.writeObject(CadreMaj.getHostName());
                                o.writeObject(CadreMaj.getIPAdress());
                                o.close();
                                f.close();
                            }
                            catch(IOException e)
                            {
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        bActivationCorrecte=false;
                    }
                }
            }
            else
            {
                // No activation file exists yet, so the dialog is shown directly and a first
                // activation row is inserted.
                sNom="";
                jDialogActivationAuto dlg=new jDialogActivationAuto();
                jDialogActivationAuto.sNOM_LOGICIEL2=sNOM_LOGICIEL2;
                Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
                int largeur=dim.width/2;
                int hauteur=dim.height/3;
                dlg.setSize(largeur,hauteur);
                Dimension dlgSize=dlg.getSize();
                dlg.setLocation((int)((dim.getWidth()-dlgSize.width)/2),(int)(dim.getHeight()-dlgSize.height)/2);
                dlg.setModal(true);
                dlg.setVisible(true);
                if(sNom.length()==0)
                {
                    JOptionPane.showMessageDialog(null,"Les valeurs demandées pour l'activation n'ont pas été saisies. Sortie du logiciel.");
                    System.exit(0);
                }
                String req="";
                req="INSERT INTO activation(refLogiciel,nom,raisonsociale,telephone,email,date,IP,host,action,commentaire)";
                req=req+"VALUES(?,?,?,?,?,?,?,?,?,?)";
                String[] valeurs={sReferenceLogiciel,sNom,sRaisonSociale,sTelephone,sEmail,MessageDeFin.dateHeure(),CadreMaj.getIPAdress(),CadreMaj.getHostName(),"",""};
                try
                {
                    PreparedStatement st=Start.con.prepareStatement(req);
                    for(int i=0;i<valeurs.length;i++)
                    {
                        st.setString(i+1,valeurs[i]);
                    }
                    st.executeUpdate();
                    // On success the Preferences node and a new activation file are written, so
                    // the next start takes the file-reading path above.
                    if(bActivationCorrecte)
                    {
                        ecritureBaseRegistre();
                        try
                        {
                            FileOutputStream f=new FileOutputStream(Start.javaHome+sNomFichierActivationAuto);
                            ObjectOutputStream o=new ObjectOutputStream(f);
                            o.writeObject(cosName);
                            o.writeObject(cosArch);
                            o.writeObject(cosVersion);
                            o.writeObject(cuserName);
                            o.writeObject(cuserHome);
                            o.writeObject(sNom);
                            o.writeObject(sRaisonSociale);
                            o.writeObject(sTelephone);
                            o.writeObject(sEmail);
                            o.writeObject(CadreMaj.getHostName());
                            o.writeObject(CadreMaj.getIPAdress());
                            o.close();
                            f.close();
                        }
                        catch(IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    bActivationCorrecte=false;
                }
            }
        }
        else
        {
            // Without a connection, or in shareware mode, activation counts as not confirmed.
            bActivationCorrecte=false;
        }
        // Windows
        if(pl.compareTo("W")==0)
        {
            // An unpacked downsoft.exe is moved out of the zip folder, replacing any older copy;
            // if the rename fails, the unpacked copy is deleted.
            File fz=new File(Start.javaUserPath+"zip\\unzipped\\downsoft.exe");
            if(fz.exists())
            {
                File fzo=new File(Start.javaUserPath+"downsoft.exe");
                if(fzo.exists())
                {
                    fzo.delete();
                }
                fz.renameTo(fzo);
                if(fz.exists())
                {
                    fz.delete();
                }
            }
            fz=new File(Start.javaUserPath+"zip");
            if(fz.exists())
            {
                try
                {
                    try
                    {
                        // Files.walk resolves "zip" against the working directory, while fz uses
                        // Start.javaUserPath; NoSuchFileException from a missing folder is
                        // ignored.
                        Stream<Path> files = Files.walk(Paths.get("zip"));
                        // Each path is only registered for deletion when the JVM exits, so the
                        // immediate delete below succeeds only if the folder is already empty.
                        files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::deleteOnExit);
                        files.close();
                        fz=new File(Start.javaUserPath+"zip");
                        if(fz.exists())
                        {
                            fz.delete();
                        }
                    }
                    catch(NoSuchFileException e)
                    {
                    }
                }
                catch(IOException ex)
                {
                    ex.printStackTrace();
                }
            }
            // The same cleanup runs again if the folder still exists after the first pass.
            fz=new File(Start.javaUserPath+"zip");
            if(fz.exists())
            {
                try
                {
                    try
                    {
                        Stream<Path> files = Files.walk(Paths.get("zip"));
                        files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::deleteOnExit);
                        files.close();
                        fz=new File(Start.javaUserPath+"zip");
                        if(fz.exists())
                        {
                            fz.delete();
                        }
                    }
                    catch(NoSuchFileException e)
                    {
                    }
                }
                catch(IOException ex)
                {
                    ex.printStackTrace();
                }
            }
            // Leftover update script and log files are removed.
            fz=new File(Start.javaUserPath+"downsoft.bat");
            if(fz.exists())
            {
                fz.delete();
            }
            fz=new File(Start.javaUserPath+"downsoft.txt");
            if(fz.exists())
            {
                fz.delete();
            }
            ///////////////////////////////////////////////////////////////////////////////
            lectureBaseRegistre();
            lectureBaseRegistreSha();
            // Old Java installer files in the working directory are deleted if present.
            File fichierj=new File("jre15009.exe");
            if(fichierj.exists())
            {
                fichierj.delete();
            }
            fichierj=new File("jre6u5.exe");
            if(fichierj.exists())
            {
                fichierj.delete();
            }
            // Same Times lookup as on Linux, with the same five-character prefix and "Arial"
            // fallback.
            for(int i=0;i<listOfFonts.length;i++)
            {
                String nomPolice=listOfFonts[i].getName();
                if(nomPolice.length()>5)
                {
                    nomPolice=nomPolice.substring(0,5);
                }
                if(nomPolice.compareTo("Times")==0)
                {
                    policeDefaut=listOfFonts[i];
                    npd=policeDefaut.getFontName();
                    i=listOfFonts.length;
                }
            }
            if(npd==null)
            {
                npd="Arial";
            }
            try
            {
                Process proc=null;
                // The serial-number dialog appears only outside shareware and viewer modes, when
                // online activation did not succeed and the registry values differ from this
                // machine's.
                if((!(Start.shareware)) && (!(viewer)) && (!(bActivationCorrecte)))
                {
                    if(!(registreOK()))
                    {
                        double dAleatoire2=Math.random();
                        double dAleatoire3=Math.random();
                        DialogueAntiCopie dlg=new DialogueAntiCopie();
                        dlg.setSize(410,490);
                        Dimension dlgSize=dlg.getSize();
                        Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
                        dlg.setLocation((int)((dim.getWidth()-dlgSize.width)/2),(int)(dim.getHeight()-dlgSize.height)/2);
                        dlg.setModal(true);
                        DecimalFormat fText=new DecimalFormat("0 0 0 0 0 0 0 0");
                        dlg.jLabelNumSerie.setText("");
                        dlg.jTextFieldCleActivation.setText("");
                        double dAleatoire=Math.random();
                        // Three random values scaled by different factors are summed, giving a
                        // number below 137037034 whose digits form the displayed number.
                        dAleatoire=dAleatoire*(123456789*1);
                        dAleatoire2=dAleatoire2*(12345678*1);
                        dAleatoire3=dAleatoire3*(1234567*1);
                        dAleatoire=dAleatoire+dAleatoire2+dAleatoire3;
                        String sAleatoire=fText.format(dAleatoire);
                        sAleatoire=sAleatoire.trim();
                        // The text is forced to exactly eight characters: shorter text is padded
                        // with "5", so "1234" becomes "12345555", and longer text is cut to its
                        // first eight characters.
                        while(sAleatoire.length()<8)
                        {
                            sAleatoire=sAleatoire+"5";
                        }
                        if(sAleatoire.length()>8)
                        {
                            sAleatoire=sAleatoire.substring(0,8);
                        }
                        dlg.jLabelNumSerie.setText(sAleatoire);
                        dlg.setVisible(true);
                    }
                }
                StartEcran.EcranDispose();
                StartEcran.Ecran(Toolkit.getDefaultToolkit().getImage("start\\faberplan-256.png"));
                File fichier=new File("SERIE22");
                // Same launch rule as on Linux, but with the themed look and feel set both now and
                // again on the event thread before the frame is built.
                if((!fichier.exists()) || Start.shareware || viewer)
                {
                    nouveauLookAndFeel();
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                nouveauLookAndFeel();
                            }
                            catch(Exception exception)
                            {
                                exception.printStackTrace();
                            }
                            new Fenmeren();
                        }
                    });
                }
                // An existing SERIE22 file stops startup: it is deleted and the program exits, so
                // only one launch is blocked per file.
                if(fichier.exists())
                {
                    fichier.delete(); // Arrêt du lancement
                    System.exit(0);
                }
            }
            catch(Exception ex)
            {
                // Any exception in this block ends the program after a message.
                JOptionPane.showMessageDialog(null,Start.sNomLogiciel+" V"+Start.sNumVersion+"\n\nErreur PC : Certains fichiers sont manquants...");
                System.exit(0);
            }
        }
        // Mac
        if(pl.compareTo("M")==0)
        {
            // userDir is changed here, but cuserDir was already encoded from Start.javaHome, so
            // the comparison below still uses that value.
            userDir=System.getProperty("user.dir");
            for(int i=0;i<listOfFonts.length;i++)
            {
                String nomPolice=listOfFonts[i].getName();
                // Mac fonts are matched on the seven-character prefix "Times-R".
                if(nomPolice.length()>7)
                {
                    nomPolice=nomPolice.substring(0,7);
                }
                if(nomPolice.compareTo("Times-R")==0)
                {
                    policeDefaut=listOfFonts[i];
                    npd=policeDefaut.getFontName();
                    i=listOfFonts.length;
                }
            }
            if(npd==null)
            {
                npd="Arial";
            }
            String clefJava=Start.javaHome+"/"+".javaf";
            File cJava=new File(clefJava);
            ///////////////////////////////////////////////////////////////////////////////
            try
            {
                // The five stored encoded values come from a serialized file under start; a
                // missing or unreadable file leaves the earlier lX values in place.
                FileInputStream f=new FileInputStream(Start.javaHome+"start/faber31.gif");
                ObjectInputStream o=new ObjectInputStream(f);
                losName=(String)o.readObject();
                losArch=(String)o.readObject();
                losVersion=(String)o.readObject();
                luserName=(String)o.readObject();
                luserHome=(String)o.readObject();
                o.close();
            }
            catch(Exception e)
            {
            }
            try
            {
                // The sixth stored value, the encoded directory, comes from a separate "maj" file.
                FileInputStream f=new FileInputStream(Start.javaHome+"maj");
                ObjectInputStream o=new ObjectInputStream(f);
                luserDir=(String)o.readObject();
                o.close();
            }
            catch(Exception e)
            {
            }
            // Vérification de la clef
            boolean clefOk=true;
            // The key is valid only when all six stored values equal the current encoded ones.
            if
            (
             (losName.compareTo(cosName)!=0)
             || (losArch.compareTo(cosArch)!=0)
             || (losVersion.compareTo(cosVersion)!=0)
             || (luserName.compareTo(cuserName)!=0)
             || (luserHome.compareTo(cuserHome)!=0)
             || (luserDir.compareTo(cuserDir)!=0)
             )
            {
                clefOk=false;
            }
            // On Mac the serial dialog is also skipped for App Store builds, and it does not
            // depend on registreOK.
            if((!clefOk) && (!Start.shareware) && (!viewer) && (!(Start.appleStore)) && (!bActivationCorrecte))
            {
                double dAleatoire2=Math.random();
                double dAleatoire3=Math.random();
                // Dialog Activation Mac
                DialogueAntiCopie dlg=new DialogueAntiCopie();
                dlg.setSize(410,490);
                Dimension dlgSize=dlg.getSize();
                Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
                dlg.setLocation((int)((dim.getWidth()-dlgSize.width)/2),(int)(dim.getHeight()-dlgSize.height)/2);
                dlg.setModal(true);
                DecimalFormat fText=new DecimalFormat("0 0 0 0 0 0 0 0");
                dlg.jLabelNumSerie.setText("");
                dlg.jTextFieldCleActivation.setText("");
                double dAleatoire=Math.random();
                dAleatoire=dAleatoire*(123456789*1);
                dAleatoire2=dAleatoire2*(12345678*1);
                dAleatoire3=dAleatoire3*(1234567*1);
                dAleatoire=dAleatoire+dAleatoire2+dAleatoire3;
                // Same eight-character number as on Windows: padded with "5" or truncated.
                String sAleatoire=fText.format(dAleatoire);
                sAleatoire=sAleatoire.trim();
                while(sAleatoire.length()<8)
                {
                    sAleatoire=sAleatoire+"5";
                }
                if(sAleatoire.length()>8)
                {
                    sAleatoire=sAleatoire.substring(0,8);
                }
                dlg.jLabelNumSerie.setText(sAleatoire);
                dlg.setVisible(true);
            }
            StartEcran.EcranDispose();
            // The splash image is replaced only outside App Store builds; otherwise it is just
            // disposed.
            if(!(Start.appleStore))
            {
                StartEcran.Ecran(Toolkit.getDefaultToolkit().getImage(Start.javaHome+"start/fenmeren-256.png"));
            }
            ///////////////////////////////////////////////////////////////////////////////
            if((!Start.shareware) && (!viewer))
            {
                if(!(cJava.exists()))
                {
                }
            }
            File ACTIV=new File("actfb.app");
            File data=new File("actfb.data");
            // Startup continues when actfb.app and actfb.data are both present or both absent, or
            // in shareware or viewer mode; when exactly one exists, the program shows an error and
            // exits.
            if(((ACTIV.exists()) && (data.exists())) || ((!ACTIV.exists()) && (!data.exists())) || Start.shareware || viewer)
            {
                nouveauLookAndFeel();
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            nouveauLookAndFeel();
                        }
                        catch(Exception exception)
                        {
                            exception.printStackTrace();
                        }
                        new Fenmeren();
                    }
                });
            }
            else
            {
                JOptionPane.showMessageDialog(null,"Erreur Mac : Certains fichiers sont manquants...");
                System.exit(0);
            }
            // Returns at once after the Mac branch; the window is built later on the event thread.
            return;
        }
    }
}
/////////////////////////////////////////////////////////////////////
