/*
 * Command-line tool that moves a licence between three forms: a readable XML file, an encoded and
 * compressed string file, and a row in the FR_LICENCE table. main reads positional arguments into
 * a mode plus file and database settings, checks the argument counts, then runs the one branch for
 * that mode. Every branch shares a single XStream setup to turn LicenceByModules to and from XML,
 * and uses EncryptedDataSourceFactory to encode and decode. Write mode also loads the licence
 * already stored in the database, and after committing the new one it calls refreshModulesData,
 * which compares the two module lists and calls a stored procedure for each changed module through
 * initiateVolume. Argument and validation failures end the process with status 2; caught
 * exceptions are written to "<source file>.log" and end it with status 1.
 */
package uk.co.cybenex.fulcrum.licencing;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.tomcat.EncryptedDataSourceFactory;

public class LicenceManagement {

	/**
	 * Each mode flag is matched exactly against the trimmed first argument.
	 */
	private static final String CREATE_TEMPLATE_MODE  			= "-ct";
	private static final String CREATE_TEMPLATE_ALL_MODE		= "-cta";
	private static final String ENCODE_LICENCE_MODE   			= "-e";
	private static final String DECODE_LICENCE_MODE   			= "-d";
	private static final String SHOW_LICENCE_MODE     			= "-s";
	private static final String TEST_MODE			 			= "-test";
	private static final String WRITE_LICENCE_MODE    			= "-w";
	private static final String READ_LICENCE_MODE     			= "-r";
	private static final String HELP_MODE             			= "-h";
	/**
	 * UNKNOWN_MODE also serves as a dbType marker meaning that no valid database type has been
	 * given yet.
	 */
	private static final String UNKNOWN_MODE          			= "-unknown";
    
	/**
	 * Database type codes are matched case-sensitively against the trimmed third argument.
	 */
	private static final String DB_TYPE_ORACLE        			= "O";		
	private static final String DB_TYPE_TERADATA      			= "T";		
		
	/**
	 * Arguments are positional, and the meaning of each index depends on the mode. For example "-w
	 * lic.enc O dbhost SID user pw" fills sourceFileName, dbType, dbServer, dbOracleSID, dbUser
	 * and dbUserPassword, while "-w lic.enc T dbhost user pw" has no SID, so user and password
	 * move one index left.
	 */
	public static void main(String[] args) throws SQLException, RuntimeException {

		String mode                 		= null;
		String authenticationKeyFileName   = null;
		String sourceFileName       		= null;
		String targetFileName       		= null;
		String dbType               		= null;
		String dbServer             		= null;
		String dbOracleSID          		= null;
		String dbUser               		= null;
		String dbUserPassword       		= null;
		
		if (args.length < 1) {
			writeOut("Not all parameters specified");
			printHelp();
			System.exit(2);
			return;
		}
		
		for (int i=0; i<args.length; i++) {
			// Only a zero-length argument is rejected here; an argument of only spaces passes this
			// check and trims to an empty string later.
			if (args[i].length() <= 0) {
				writeOut("Unknown parameter \"" + args[i] + "\" specified in command line");
				printHelp();
				System.exit(2);
				return;
			}

			// An unrecognised flag becomes UNKNOWN_MODE instead of exiting at once, so the
			// combined check after the loop reports it together with the help text.
			if (i==0) {
				if (args[i].trim().equals(CREATE_TEMPLATE_MODE)) {
					mode = CREATE_TEMPLATE_MODE;
				} else if (args[i].trim().equals(CREATE_TEMPLATE_ALL_MODE)) {
					mode = CREATE_TEMPLATE_ALL_MODE;				
				} else if (args[i].trim().equals(ENCODE_LICENCE_MODE)) {
					mode = ENCODE_LICENCE_MODE;
				} else if (args[i].trim().equals(DECODE_LICENCE_MODE)) {
					mode = DECODE_LICENCE_MODE;
				} else if (args[i].trim().equals(SHOW_LICENCE_MODE)) {
					mode = SHOW_LICENCE_MODE;
				} else if (args[i].trim().equals(TEST_MODE)) {
					mode = TEST_MODE;
				} else if (args[i].trim().equals(WRITE_LICENCE_MODE)) {
					mode = WRITE_LICENCE_MODE;
				} else if (args[i].trim().equals(READ_LICENCE_MODE)) {
					mode = READ_LICENCE_MODE;
				} else if (args[i].trim().equals(HELP_MODE)) {
					mode = HELP_MODE;
				} else {
					mode = UNKNOWN_MODE;
				}
			} else if (i==1) {
				 // For template and read modes dbType is preset to UNKNOWN_MODE. If index 2 is
				 // missing or is not exactly O or T, the marker stays, and the check after the
				 // loop rejects template modes.
				 if (mode.equals(CREATE_TEMPLATE_MODE) || mode.equals(CREATE_TEMPLATE_ALL_MODE) || mode.equals(READ_LICENCE_MODE)) {
					targetFileName = args[i].trim();
					dbType = UNKNOWN_MODE;
				} else if (mode.equals(ENCODE_LICENCE_MODE)) {
					authenticationKeyFileName = args[i].trim();
				} else if (mode.equals(DECODE_LICENCE_MODE) || mode.equals(SHOW_LICENCE_MODE) || mode.equals(WRITE_LICENCE_MODE)) {
					sourceFileName = args[i].trim();
				} else if (mode.equals(TEST_MODE)) {
					targetFileName = args[i].trim();
				}
			} else if (i==2) {
				 if (mode.equals(DECODE_LICENCE_MODE)) {
					targetFileName = args[i].trim();
				} else if (mode.equals(ENCODE_LICENCE_MODE)) {
					sourceFileName = args[i].trim();
				} else if (mode.equals(CREATE_TEMPLATE_MODE) || mode.equals(CREATE_TEMPLATE_ALL_MODE) || mode.equals(WRITE_LICENCE_MODE) || mode.equals(READ_LICENCE_MODE)) {
					dbType = UNKNOWN_MODE;
				}

				// This runs in every mode: an exact "O" or "T" at index 2 replaces the
				// UNKNOWN_MODE marker set just above.
				if (args[i].trim().equals(DB_TYPE_ORACLE)) {
					dbType = DB_TYPE_ORACLE;
				} else if (args[i].trim().equals(DB_TYPE_TERADATA)) {
					dbType = DB_TYPE_TERADATA;
				}
			} else if (i==3) {
				 if (mode.equals(WRITE_LICENCE_MODE) || mode.equals(READ_LICENCE_MODE)) {
					dbServer = args[i].trim();
				} else if (mode.equals(ENCODE_LICENCE_MODE)) {
					targetFileName = args[i].trim();
				}
			} else if (i==4) {
				 if (mode.equals(WRITE_LICENCE_MODE) || mode.equals(READ_LICENCE_MODE)) {
					 // dbType is set before index 4 is reached. Index 4 holds the SID for type O
					 // but the user for type T, which is why the T form takes one argument fewer.
					 if (dbType.equals(DB_TYPE_ORACLE)) {
						dbOracleSID = args[i].trim();
					} else if (dbType.equals(DB_TYPE_TERADATA)) {
						dbUser = args[i].trim();
					}
				}
			} else if (i==5) {
				 if (mode.equals(WRITE_LICENCE_MODE) || mode.equals(READ_LICENCE_MODE)) {
					 if (dbType.equals(DB_TYPE_ORACLE)) {
						dbUser = args[i].trim();
					} else if (dbType.equals(DB_TYPE_TERADATA)) {
						dbUserPassword = args[i].trim();
					}
				}
			} else if (i==6) {
				 if (mode.equals(WRITE_LICENCE_MODE) || mode.equals(READ_LICENCE_MODE)) {
					 if (dbType.equals(DB_TYPE_ORACLE)) {
						dbUserPassword = args[i].trim();
					}
				}
			}
		}

		// For write mode with only two arguments dbType is still null, so this check lets it
		// through and the count check further down rejects it.
		if (mode.equals(UNKNOWN_MODE) || ((mode.equals(WRITE_LICENCE_MODE) || mode.equals(CREATE_TEMPLATE_MODE) || mode.equals(CREATE_TEMPLATE_ALL_MODE)) && (dbType != null && dbType.equals(UNKNOWN_MODE)))) {
			writeOut("Not suported mode parameter or not correct DB Type specified");
			printHelp();
			System.exit(2);
			return;
		}		

		writeBlankLine();
		// One XStream instance serves all modes and getLicence. The "Licence" alias names the root
		// element and DateConverter handles dates, so changing either stops existing XML and
		// stored licences from parsing.
		XStream xstream = new XStream(new XppDriver());
		xstream.autodetectAnnotations(true);
		xstream.alias("Licence", LicenceByModules.class);
		xstream.registerConverter(new DateConverter());
		
		// These are minimum argument counts per mode. For -w and -r, six arguments fill every
		// field for type T, but for type O the password at index 6 is then missing, and
		// dbUserPassword stays null when it is passed to getConnection.
		if (mode.equals(HELP_MODE)) {
			printHelp();
			return;
		} else if (mode.equals(SHOW_LICENCE_MODE) && args.length < 2) {
			writeOut("Not all parameters specified");
			printHelp();
			System.exit(2);
			return;
		} else if (mode.equals(CREATE_TEMPLATE_MODE) && args.length < 3) {
			writeOut("Not all parameters specified");
			printCreateTemplateHelp();
			System.exit(2);
			return;
		} else if (mode.equals(WRITE_LICENCE_MODE) && args.length < 6) {
			writeOut("Not all parameters specified");
			printHelp();
			System.exit(2);
			return;
		} else if (mode.equals(READ_LICENCE_MODE) && args.length < 6) {
			writeOut("Not all parameters specified");
			printHelp();
			System.exit(2);
			return;
		} else if (mode.equals(ENCODE_LICENCE_MODE) && args.length < 4) {
			writeOut("Not all parameters specified");
			printEncodeHelp();
			System.exit(2);
			return;
		} else if (mode.equals(DECODE_LICENCE_MODE) && args.length < 3) {
			writeOut("Not all parameters specified");
			printHelp();
			System.exit(2);
			return;
		} 
			
		// The output file is placed in the directory of the source file
		if (mode.equals(DECODE_LICENCE_MODE) && sourceFileName != null && targetFileName != null) {
			// Takes the source's directory prefix, including the trailing separator. For
			// "C:\lic\in.enc", lastIndexOf gives 6 and the prefix is "C:\lic\". With no backslash,
			// lastIndexOf gives -1, the substring is empty, and the "/" form is tried, so
			// "/tmp/in.enc" gives "/tmp/". A bare "in.enc" gives an empty prefix, and the target
			// is left relative.
			String sTemp = sourceFileName.substring(0, sourceFileName.lastIndexOf("\\") + (sourceFileName.lastIndexOf("\\")+1 > sourceFileName.length() ? 0 : 1));
			if (sTemp == null || sTemp.isEmpty()) {
				sTemp = sourceFileName.substring(0, sourceFileName.lastIndexOf("/") + (sourceFileName.lastIndexOf("/")+1 > sourceFileName.length() ? 0 : 1));
			}
			// The prefix is added even if the target already contains a path, for example
			// "C:\lic\" + "out\x.xml".
			targetFileName = sTemp + targetFileName;
		}

		// The source and output files are resolved in the directory of the authentication key file
		if (mode.equals(ENCODE_LICENCE_MODE) && sourceFileName != null && targetFileName != null && authenticationKeyFileName != null) {
			// Uses the same prefix logic as decode mode, but takes the directory from the key file
			// and applies it to both the source and the target.
			String sTemp = authenticationKeyFileName.substring(0, authenticationKeyFileName.lastIndexOf("\\") + (authenticationKeyFileName.lastIndexOf("\\")+1 > authenticationKeyFileName.length() ? 0 : 1));
			if (sTemp == null || sTemp.isEmpty()) {
				sTemp = authenticationKeyFileName.substring(0, authenticationKeyFileName.lastIndexOf("/") + (authenticationKeyFileName.lastIndexOf("/")+1 > authenticationKeyFileName.length() ? 0 : 1));
			}
			sourceFileName = sTemp + sourceFileName;	
			targetFileName = sTemp + targetFileName;
		}
		
		// These are declared outside the try so that the catch blocks can roll back and the
		// finally block can close them.
		Connection conn = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;	
		try {
			/*********************/
			//Test
			/*********************/			
			if (mode.equals(TEST_MODE)) {
				writeOut("The test mode");
				writeBlankLine();
				writeOut("The parameter <output file>: \"" + targetFileName + "\" specified in command line");	
				// Writes the encodeOther form of the same literal that encode mode compares the
				// decodeOther result of a key file against.
				FileWriter outLicenceWriter = new FileWriter(new File(targetFileName));
				outLicenceWriter.write(EncryptedDataSourceFactory.encodeOther("MXQxczB0aGVyUGhyNDVlVTVlZEJ5TUFITDFjZW41MW5nRnVuY3QxMG40bDF0eQ=="));
				outLicenceWriter.close();
				writeOut("File created successfully");				
			}
			
			/********************************************/
			//Creating of template XML licence file
			/********************************************/			
			else if (mode.equals(CREATE_TEMPLATE_MODE)) {
				writeOut("Mode: The creation of template licence file");
				writeBlankLine();
				// The one-argument DefaultLicence is built for the given dbType; the two-argument
				// form with true, used in the next branch, includes all possible modules.
				LicenceByModules lic = new DefaultLicence(dbType);
				
				writeOut("The parameter <" + "output file" + ">: \"" + targetFileName + "\" specified in command line");
				writeToFile(targetFileName, xstream.toXML(lic));
				writeOut("Writing the licence XML to the output file successfully finished.");				
			}

			/********************************************/
			//Creating of template XML licence file with all modules
			/********************************************/			
			else if (mode.equals(CREATE_TEMPLATE_ALL_MODE)) {
				writeOut("Mode: The creation of template licence file with all possible modules");
				writeBlankLine();
				LicenceByModules lic = new DefaultLicence(dbType, true);
				
				writeOut("The parameter <" + "output file" + ">: \"" + targetFileName + "\" specified in command line");
				writeToFile(targetFileName, xstream.toXML(lic));
				writeOut("Writing the licence XML to the output file successfully finished.");				
			}
			
			/**************************************************************************************/
			//Writing decoded XML licence file to the encoded licence file with authentication key
			/**************************************************************************************/			
			else if (mode.equals(ENCODE_LICENCE_MODE)) {
				writeOut("Mode: The creation of encoded licence file");
				writeBlankLine();
				writeOut("The parameter <" + "authentication key file name" + "> : \"" + authenticationKeyFileName + "\" specified in command line");
				
				// readSourceFile drops line breaks, so a key file is compared as one joined string
				// however it is wrapped.
				String keyFileContents = readSourceFile(authenticationKeyFileName);
				String decodedKey = EncryptedDataSourceFactory.decodeOther(keyFileContents);				
				
				if (!"MXQxczB0aGVyUGhyNDVlVTVlZEJ5TUFITDFjZW41MW5nRnVuY3QxMG40bDF0eQ==".equals(decodedKey)) {
					writeBlankLine();
					writeOut("The content of this authentication key file isn't valid");
					writeOut("The creation of encoded licence file is stopped");
					System.exit(2);
					return;
				}
				writeOut("The content of this authentication key file is valid");
				writeBlankLine();
				
				// The XML is read as UTF-8 with byte order marks stripped. If the root element is
				// not a licence, parsing or the cast throws a RuntimeException, which the handler
				// below reports as "not coded".
				LicenceByModules licence = (LicenceByModules) xstream.fromXML(readSourceFileUTF8(sourceFileName));
				
				writeOut("The parameter <" + "source file" + "> : \"" + sourceFileName + "\" specified in command line");
				// setCoveredAllModules is called on every loaded licence before it is printed or
				// validated.
				licence.setCoveredAllModules();
				// With validation on, printLicence returns false when header fields are missing or
				// there is no module list. Nothing is written before the process exits.
				if (printLicence(licence, true) == false) {
					System.exit(2);
					return;
				}
				
				// No message is printed here because printLicence has already printed the
				// invalid-module text for the first module whose isModuleValid is false.
				LicencedModule invalidModule = licence.validateModules();			
				if (invalidModule != null) {
					System.exit(2);
					return;
				}
				
				// The file gets the XML re-serialised from the parsed object, not the raw input
				// text, then compressed and encoded.
				writeToFile(targetFileName, EncryptedDataSourceFactory.encodeWithCompressing(xstream.toXML(licence)));				
				
				writeOut("The parameter <" + "output file" + ">: \"" + targetFileName + "\" specified in command line");
				writeOut("Writing the encoded licence to the output file successfully finished.");				
			}			
			
			/************************************************************************/
			//Reading encoded XML licence file and writing decoded XML licence file
			/************************************************************************/			
			else if (mode.equals(DECODE_LICENCE_MODE)) {
				writeOut("Mode: The displaying decoded content of encoded licence file and writing it to the XML file");
				writeBlankLine();
				writeOut("The parameter <" + "source file" + "> : \"" + sourceFileName + "\" specified in command line");
				
				// Because line breaks are dropped, a file holding only blank lines also counts as
				// empty.
				String inputFileContents = readSourceFile(sourceFileName);			
				if (inputFileContents.length() == 0) {
					writeOut("Wrong file specified in the parameter in command line");
					writeOut("Please refer to the installation guide for help.");					
					System.exit(2);
					return;
				}
				// Decoding runs in the reverse order of encode mode: decodeCompressed first, then
				// fromXML.
				LicenceByModules licence = (LicenceByModules) xstream.fromXML(EncryptedDataSourceFactory.decodeCompressed(inputFileContents));
				licence.setCoveredAllModules();
				printLicence(licence, false);				
				
				LicencedModule invalidModule = licence.validateModules();			
				if (invalidModule != null) {
					// The module is shown with its own module number instead of its position in
					// the list.
					printLicenceModule(invalidModule, invalidModule.getModuleNo());
					printInvalidMessage();
					System.exit(2);
					return;
				} else {
					// The header check runs only once every module has passed.
					if (licence.isLicenceValid() == false) {
						printMissingMAHPropertiesMessage();
						System.exit(2);
						return;
					}	
				}
				
				writeOut("The parameter <" + "output file" + ">: \"" + targetFileName + "\" specified in command line");			
				// The result is readable XML, written by default beside the encoded source file
				// (see the path handling above).
				writeToFile(targetFileName, xstream.toXML(licence));				
				writeOut("Decoding the encoded licence file and writing to the XML file successfully finished.");				
			}			
			
			/******************************************************/
			//Reading encoded XML licence file and displaying it
			/******************************************************/			
			else if (mode.equals(SHOW_LICENCE_MODE)) {
				writeOut("Mode: Showing decoded content of encoded licence file");
				writeBlankLine();
				writeOut("The parameter <" + "source file" + "> : \"" + sourceFileName + "\" specified in command line");
				
				String inputFileContents = readSourceFile(sourceFileName);			
				if (inputFileContents.length() == 0) {
					writeOut("Wrong file specified in the parameter in command line");
					writeOut("Please refer to the installation guide for help.");					
					System.exit(2);
					return;
				}
				LicenceByModules licence = (LicenceByModules) xstream.fromXML(EncryptedDataSourceFactory.decodeCompressed(inputFileContents));
				licence.setCoveredAllModules();
				printLicence(licence, false);
				
				LicencedModule invalidModule = licence.validateModules();			
				if (invalidModule != null) {
					printLicenceModule(invalidModule, invalidModule.getModuleNo());
					printInvalidMessage();
					System.exit(2);
					return;
				} else {
					if (licence.isLicenceValid() == false) {
						printMissingMAHPropertiesMessage();
						System.exit(2);
						return;
					}	
				}

			}			
			
			/***********************************************************************/
			//Reading encoded XML licence file and writing it to the DB
			/***********************************************************************/			
			else if (mode.equals(WRITE_LICENCE_MODE)) {
				writeOut("Mode: Writing to the DB encoded XML licence file ");

				writeBlankLine();
				writeOut("The parameter <" + "source file" + "> : \"" + sourceFileName + "\" specified in command line");
				String inputFileContents = readSourceFile(sourceFileName);	

				if (inputFileContents.length() == 0) {
					writeOut("Wrong file specified in the parameter in command line");
					writeOut("Please refer to the installation guide for help.");					
					System.exit(2);
					return;
				}
				LicenceByModules licence = null;
				
				// Only the header check is applied before storing; the text written to the
				// database is the file content exactly as read, not a re-encoding of this object.
				licence = (LicenceByModules) xstream.fromXML(EncryptedDataSourceFactory.decodeCompressed(inputFileContents));
				// Both names refer to the same object, so setCoveredAllModules on the next line
				// also applies to what refreshModulesData receives.
				LicenceByModules newLicenceByModules = licence;
				licence.setCoveredAllModules();
				if (licence.isLicenceValid() == false) {
					printMissingMAHPropertiesMessage();
					System.exit(2);
					return;
				}	
				
				
				/**************/
				/* Connection */
				/**************/			
				String connectionString = null;
				if (dbType.equals(DB_TYPE_ORACLE)) {
					Class.forName("oracle.jdbc.driver.OracleDriver");
					// Port 1521 is added only when the server has no colon: "dbhost" gives
					// "jdbc:oracle:thin:@dbhost:1521:SID", while "dbhost:1522" is kept as given.
					connectionString = "jdbc:oracle:thin:@" + dbServer + (dbServer.lastIndexOf(":")==-1 ? ":1521" : "") +":" + dbOracleSID;
				} else if (dbType.equals(DB_TYPE_TERADATA)) {
					Class.forName("com.teradata.jdbc.TeraDriver");
					// The URL selects ANSI transaction mode and the UTF8 character set.
					connectionString = "jdbc:teradata://" + dbServer + "/TMODE=ANSI,CHARSET=UTF8";
				}				
				writeOut("The length of licence data: " + inputFileContents.length());
				conn = DriverManager.getConnection(connectionString, dbUser, dbUserPassword);
				// With auto-commit off, the placeholder statement and the real update are
				// committed together, and the catch blocks can roll both back.
				conn.setAutoCommit(false);
				// The previous licence is read before it is overwritten so that the module lists
				// can be compared afterwards. It is null when there is no row or the stored value
				// cannot be decoded.
				LicenceByModules oldLicenceByModules = getLicence(conn, xstream);
				// The first statement ensures the 'Licence by Modules' row exists, holding a
				// placeholder. The second sets the real value through a bind parameter, which
				// keeps the long encoded text out of the SQL string.
				String statement =  					
							"UPDATE FR_LICENCE SET LI_LICENCE = 'dummy' " +
							"WHERE LI_MODULE = 'Licence by Modules' " +
							"ELSE " + 
							"INSERT INTO FR_LICENCE (LI_MODULE,LI_LICENCE,LI_DESCRIPTION) " +
							"VALUES ('Licence by Modules', 'dummy', 'Licence with the module, daily limits and absolute limits')";
				
				pStmt = conn.prepareStatement(statement);
				pStmt.executeUpdate();
	
				statement =  					
							"UPDATE FR_LICENCE SET LI_LICENCE = ? " +           					
							"WHERE LI_MODULE = 'Licence by Modules' ";
				
				pStmt = conn.prepareStatement(statement);
				pStmt.setString(1, inputFileContents);
				pStmt.executeUpdate();				
				conn.commit();
				// On a first install there is no previous licence, so no module data is refreshed.
				if (oldLicenceByModules != null) {
					refreshModulesData(conn, oldLicenceByModules, newLicenceByModules);
				}
				
				writeOut("Writing to DB encoded XML licence file successfully finished.");
			}			

			/***********************************************************************/
			//Reading encoded licence from the DB and writing it to the output file
			/***********************************************************************/			
			else if (mode.equals(READ_LICENCE_MODE)) {
				writeOut("Mode: Reading from the DB encoded licence and writing it to the output file ");
				
				writeBlankLine();
				writeOut("The parameter <" + "output file" + "> : \"" + targetFileName + "\" specified in command line");
				
				String sRetLicence = "";
				// sourceFileName is pointed at the output file so that any error log becomes
				// "<output file>.log".
				sourceFileName = targetFileName;
				/**************/
				/* Connection */
				/**************/			
				String connectionString = null;
				if (dbType.equals(DB_TYPE_ORACLE)) {
					Class.forName("oracle.jdbc.driver.OracleDriver");
					connectionString = "jdbc:oracle:thin:@" + dbServer + (dbServer.lastIndexOf(":")==-1 ? ":1521" : "") +":" + dbOracleSID;
				} else if (dbType.equals(DB_TYPE_TERADATA)) {
					Class.forName("com.teradata.jdbc.TeraDriver");
					connectionString = "jdbc:teradata://" + dbServer + "/TMODE=ANSI,CHARSET=UTF8";
				}				
		    	conn = DriverManager.getConnection(connectionString, dbUser, dbUserPassword);
		    	conn.setAutoCommit(false);
				String statement =  					
						"SELECT LI_LICENCE FROM FR_LICENCE WHERE LI_MODULE = 'Licence by Modules'";

				pStmt = conn.prepareStatement(statement);
				rs = pStmt.executeQuery();
				
				// If several rows match, the last one is kept. If none match, an empty string is
				// written and its length is reported as 0.
				while (rs.next()) {
					sRetLicence = rs.getString("LI_LICENCE");
				}
				
				writeOut("The length of licence data: " + sRetLicence.length());

				// FileWriter uses the platform default charset, unlike writeToFile, which always
				// writes UTF-8.
				FileWriter outLicenceEncodedWriter = new FileWriter(new File(targetFileName));
				outLicenceEncodedWriter.write(sRetLicence);
				outLicenceEncodedWriter.close();

				writeOut("Reading from the DB and writing to the file the encoded licence successfully finished.");				
			}			
			/************/
			/* The END  */
			/************/			
			writeBlankLine();
			
		} catch (SQLException e) {
			// In modes that never set sourceFileName, such as template and test, the log name
			// becomes "null.log".
			writeOut("The error detected: more details you can find in the " + sourceFileName + ".log file");
			if (conn != null) {
				// The rollback undoes the placeholder and the update if they have not yet been
				// committed.
				conn.rollback();
			}
			try {
				FileWriter outLicenceEncodedWriter = new FileWriter(new File(sourceFileName + ".log"));
				outLicenceEncodedWriter.write(e.toString());
				outLicenceEncodedWriter.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			System.exit(1);

		} catch (IOException e) {
			writeOut("The error detected: more details you can find in the " + sourceFileName + ".log file");
			try {
				FileWriter outLicenceEncodedWriter = new FileWriter(new File(sourceFileName + ".log"));
				outLicenceEncodedWriter.write(e.toString());
				outLicenceEncodedWriter.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			System.exit(1);
		} catch (ClassNotFoundException e) {
			writeOut("The error detected: more details you can find in the " + sourceFileName + ".log file");
			try {
				FileWriter outLicenceEncodedWriter = new FileWriter(new File(sourceFileName + ".log"));
				outLicenceEncodedWriter.write(e.toString());
				outLicenceEncodedWriter.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			System.exit(1);
		} catch (RuntimeException e) {
			// RuntimeException covers XStream parsing, cast and decoding failures, so it is
			// reported as an uncoded file. Unlike the earlier handlers, it logs the full stack
			// trace rather than only toString.
			writeOut("The file " + sourceFileName + " is not coded");
			writeOut("The error detected: more details you can find in the " + sourceFileName + ".log file");
			if (conn != null) {
				conn.rollback();
			}
			try {
				FileWriter outLicenceEncodedWriter = new FileWriter(new File(sourceFileName + ".log"));
				
				PrintWriter printWriter = new PrintWriter(outLicenceEncodedWriter);				
				e.printStackTrace(printWriter);							
				outLicenceEncodedWriter.close();
					
			} catch (IOException e1) {
				e1.printStackTrace();
			}			
			System.exit(1);	
		} catch (Exception e) {
			writeOut("The error detected: more details you can find in the " + sourceFileName + ".log file");			
			if (conn != null) {
				conn.rollback();
			}
			try {
				FileWriter outLicenceEncodedWriter = new FileWriter(new File(sourceFileName + ".log"));
				
				PrintWriter printWriter = new PrintWriter(outLicenceEncodedWriter);				
				e.printStackTrace(printWriter);							
				outLicenceEncodedWriter.close();
					
			} catch (IOException e1) {
				e1.printStackTrace();
			}			
			System.exit(1);			
		} finally {
			if (pStmt != null) {
				pStmt.close();
			}
			if (conn != null) {
				conn.close();
			}			
		}
		writeBlankLine();
	}
	
	/**
	 * Decides which modules need their process volume reset after a licence change.
	 * remainingModules starts as the old modules not equal to any new one, plus all new modules.
	 * Each old module matched through compareTo is then checked and removed, so what remains is
	 * the modules only in the old list and the modules only in the new list. Any exception stops
	 * the pass and is only printed, so the database write is still reported as successful.
	 */
	private static void refreshModulesData(Connection conn, LicenceByModules oldLicenceByModules, LicenceByModules newLicenceByModules) {

		List<LicencedModule> remainingModules;
		try {
			List<LicencedModule> oldlicencedModuleList = oldLicenceByModules.getModules();
			List<LicencedModule> newlicencedModuleList = newLicenceByModules.getModules();
		
			remainingModules = new LinkedList<LicencedModule>();
			remainingModules.addAll(oldlicencedModuleList);
			remainingModules.removeAll(newlicencedModuleList); 
			remainingModules.addAll(newlicencedModuleList);
			
			LicencedModule newLicencedModule = null;			
			for (LicencedModule oldlicencedModule: oldlicencedModuleList) {
				// Old DAILY modules are never compared, and one entry equal to them is taken out
				// of the remaining list. So a DAILY module in both licences, or one that was
				// removed, triggers no call; a new DAILY module without an equal old one still
				// does.
				if ("DAILY".equals(oldlicencedModule.getCategory())) {
					remainingModules.remove(oldlicencedModule);
					continue;
				}
				newLicencedModule = getlicencedModuleDO(oldlicencedModule, newlicencedModuleList);
				if (newLicencedModule != null) {
					// Both a change of the active flag and a change of limit call initiateVolume,
					// so one module can be reset twice in a single pass.
					if (oldlicencedModule.getActive() != newLicencedModule.getActive()) {
						writeOut("Licence status changed for module " + newLicencedModule.getModuleName());
						initiateVolume(newLicencedModule, conn);
					}

					if (limitsChanged(oldlicencedModule, newLicencedModule)) {
						writeOut("Limits changed for module " + newLicencedModule.getModuleName());
						initiateVolume(newLicencedModule, conn);
					}
					// Removal uses equals, while the matching above used compareTo.
					remainingModules.remove(newLicencedModule);	
				}
				newLicencedModule = null;
			}
			
			// For example, if the old licence has A and B and the new one has B and C, with B
			// unchanged, this loop resets A (removed) and C (added).
			for (LicencedModule licencedModule :remainingModules) {
				writeOut("New (just added) or old (removed) module: " + licencedModule.getModuleName());
				initiateVolume(licencedModule, conn);
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Returns true only when both modules are ABSOLUTE, both have at least one volume condition,
	 * neither first volumeTo is the text "null" in any case, and the parsed values differ. "1000"
	 * against "2000" gives true; "1000" against "null" gives false. A value that is not numeric
	 * throws NumberFormatException, which ends the caller's whole loop.
	 */
	private static boolean limitsChanged(LicencedModule oldLicencedModule, LicencedModule newLicencedModule) {
		if ("ABSOLUTE".equals(oldLicencedModule.getCategory()) && "ABSOLUTE".equals(newLicencedModule.getCategory())
			&& oldLicencedModule.getVolumePriceConditions() != null && oldLicencedModule.getVolumePriceConditions().size() > 0 && !"null".equalsIgnoreCase(oldLicencedModule.getVolumePriceConditions().get(0).getVolumeToStr())
			&& newLicencedModule.getVolumePriceConditions() != null && newLicencedModule.getVolumePriceConditions().size() > 0 && !"null".equalsIgnoreCase(newLicencedModule.getVolumePriceConditions().get(0).getVolumeToStr())
			&& !(Long.valueOf(oldLicencedModule.getVolumePriceConditions().get(0).getVolumeToStr()).equals(Long.valueOf(newLicencedModule.getVolumePriceConditions().get(0).getVolumeToStr())))) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the currently stored licence. It returns null when no row or a null value is found,
	 * and also when the query or the decoding fails; those failures print a message, and write
	 * mode then continues without refreshing modules.
	 */
	private static LicenceByModules getLicence(Connection conn, XStream xstream) {
		String 					sRetLicence			= null;
		PreparedStatement 	pStmt				= null;
		ResultSet 				rs					= null;
		String 					statementSQL  		= null;
		LicenceByModules retLicence = null;

		statementSQL =  					
				"SELECT LI_LICENCE FROM FR_LICENCE WHERE LI_MODULE = 'Licence by Modules'";
		try {
			pStmt = conn.prepareStatement(statementSQL);
			rs = pStmt.executeQuery();
			
			while (rs.next()) {
				sRetLicence = rs.getString("LI_LICENCE");
			}
			if (sRetLicence == null) {
				return null;
			}			
	
		 	try {
				retLicence = (LicenceByModules) xstream.fromXML(EncryptedDataSourceFactory.decodeCompressed(sRetLicence));
			} catch (Exception e) {
				writeOut("Error while reading a licence from database!");
			}
		} catch (SQLException e) {
			writeOut("Error while reading a licence from database!");
		}
		return retLicence;
	}
	
	/**
	 * A linear search that returns the first module whose compareTo result is 0, or null if none
	 * matches.
	 */
	private static LicencedModule getlicencedModuleDO(LicencedModule licModToFind, List<LicencedModule> listToSearch) {
		for (LicencedModule licencedModule :listToSearch) {
			if (licencedModule.compareTo(licModToFind) == 0) {
				return licencedModule;
			}			
		}		
		return null;
	}

	/**
	 * Modules of category MODULE are skipped unless they are engines. Every other module calls
	 * writeProcessVolume with its technical name and 0, and reads back two OUT values.
	 */
	private static void initiateVolume(final LicencedModule module, Connection conn) {		
		if (module.getCategory().equals("MODULE") && !module.isEngine()) {
			return;
		} 
		List<Object> result = new LinkedList<Object>();
		String statementSQL = "call writeProcessVolume(?, ?, ?, ?)";
		
		try {
			CallableStatement st = conn.prepareCall(statementSQL);
			List<Integer> outParamTypes = new LinkedList<Integer>();
			outParamTypes.add(Types.VARCHAR);
			outParamTypes.add(Types.INTEGER);

			st.setObject(1, module.getModuleTechnicalName());
			st.setObject(2, 0);
			st.registerOutParameter(3, Types.VARCHAR);
			st.registerOutParameter(4, Types.NUMERIC);
			st.executeUpdate();
			result.add(st.getObject(3));
			result.add(st.getObject(4));  
			st.close();
		} catch (SQLException e) {
			// The error is printed and not rethrown, so the remaining modules are still processed.
			writeOut("Error while refreshing database data for module " + module.getModuleName());
		}		
	}


	/**
	 * The general help lists -d, -s, -w, -r and -h; template and encode usage have their own help
	 * methods.
	 */
	private static void printHelp() {
		writeOut("Available parameters:");
		writeOut("\t-d <input file name> <output file name> : decode the licence file, display and write the XML licence to the output file ");
		writeOut("\t-s <input file name> : decode and show the XML licence file ");
		writeOut("\t-w <input file name> <DB Type: " + DB_TYPE_ORACLE + " (Oracle) or " + DB_TYPE_TERADATA + " (Teradata)> <DB server (including port for Oracle)> ");
		writeOut("\t   <Oracle SID - don't fill for Teradata> <User> <Password>: write to the DB encoded licence file ");
		writeOut("\t-r <output file name> <DB Type: " + DB_TYPE_ORACLE + " (Oracle) or " + DB_TYPE_TERADATA + " (Teradata)> <DB server (including port for Oracle)> ");
		writeOut("\t   <Oracle SID - don't fill for Teradata> <User> <Password>: read from the DB and write to the output file the encoded licence ");
		writeOut("\t-h : display the help text ");
		writeBlankLine();
		writeOut("Please refer to Installation Guide for more help");
	}

	private static void printCreateTemplateHelp() {
		writeOut("Available parameters:");
		writeOut("\t-ct <output file name> <DB Type: " + DB_TYPE_ORACLE + " (Oracle) or " + DB_TYPE_TERADATA + " (Teradata)> : creates XML licence template file for the specified DB Type" );
		writeBlankLine();
		writeOut("Please refer to Installation Guide for more help");
	}

	private static void printEncodeHelp() {
		writeOut("Available parameters:");
		writeOut("\t-e <authentication key file name> <input file name> <output file name> : validate and encode XML licence file; write the encoded licence to the output file" );
		writeBlankLine();
		writeOut("Please refer to Installation Guide for more help");
	}

	/**
	 * Prints the header fields, then every module numbered from 1. With bValidate set, missing
	 * header fields stop it with false, and the first invalid module stops the listing but still
	 * returns true. A null module list returns false whatever bValidate is.
	 */
	private static boolean printLicence(LicenceByModules licence, boolean bValidate) {
		boolean bRet = true;
		Integer pos = 0;
		
		writeOut("The content of the Licence file:");
		writeOut("The Contract Name:");
		writeOut(licence.getContractName());		
		writeBlankLine();
		writeOut("The Product/System:");
		writeOut(licence.getProductSystem());
		writeBlankLine();
		writeOut("The Licensee:");
		writeOut(licence.getLicensee());
		writeBlankLine();
		writeOut("The Licensor:");
		writeOut(licence.getLicensor());
		writeBlankLine();
		writeOut("Licence Generation Date: " + (licence.getDateGeneration() != null? ApplicationUtils.dateToStringWithOracleFormat(licence.getDateGeneration()): ""));
		writeBlankLine();
		writeOut("The Description:");
		writeOut(licence.getDescription());
		writeBlankLine();
		
		if (bValidate && licence.isLicenceValid() == false) {
			printMissingMAHPropertiesMessage();
			return false;
		}
		
		if (licence.getModules() != null) {
			writeOut("Modules (the list of " + String.valueOf(licence.getCoveredModulesCount()) + " items):");			
			for (LicencedModule licModule :licence.getModules()) {
				// pos counts every module, but printLicenceModule prints only covered ones, so the
				// printed numbers can skip.
				printLicenceModule(licModule, ++pos);				
				if (bValidate) {
					if (licModule.isModuleValid() == false) {
						printInvalidMessage();
						break;
					}
				}
			}
		} else {
			printMissingMAHPropertiesMessage();
			bRet = false;			
		}
		writeBlankLine();
		return bRet;
	}

	private static void printLicenceModule(LicencedModule licencedModule, Integer pos) {		
		// A module that is not covered prints nothing at all, not even its number.
		if (licencedModule.isModuleCovered()) {			
			writeBlankLine();
			writeOut("Module No: " + pos.toString());
			writeOut("Module Name: " + licencedModule.getModuleName());			
			if (licencedModule.getCategory() != null) {
				if ("DAILY".equals(licencedModule.getCategory())
					|| "ABSOLUTE".equals(licencedModule.getCategory())) {
					writeOut("Module Techical Name: " + licencedModule.getModuleTechnicalName());
				}
			}
			writeOut("Clause Text: " + licencedModule.getClauseText());
			writeOut("Active: " + licencedModule.getActive());
			writeOut("Category: " + (licencedModule.getCategory() != null ? licencedModule.getCategory() : ""));

			if (licencedModule.getCategory() != null) {
				// The volume limit and condition state are shown only for DAILY and ABSOLUTE
				// modules, and only from the first condition.
				if (("DAILY".equals(licencedModule.getCategory()) || "ABSOLUTE".equals(licencedModule.getCategory())) &&
					licencedModule.getVolumePriceConditions() != null && licencedModule.getVolumePriceConditions().size() > 0) {
					writeOut("Volume To limit: " + (licencedModule.getVolumePriceConditions().get(0).getVolumeToStr() != null ? licencedModule.getVolumePriceConditions().get(0).getVolumeToStr() : "NULL"));
					writeOut("Condition Active: " + licencedModule.getVolumePriceConditions().get(0).getActive());
				}
			}
			
		}	
	}
	
	private static void printInvalidMessage() {
		writeOut("The last licenced Module is invalid. There could be missing some mandatory fields.");			
		writeOut("Please note that 'Module Name', 'Category', 'Active' and ");
		writeOut("'Volume To limit' fields are obligatory. ");
		writeOut("The field 'Category' has to be a 'MODULE', 'ABSOLUTE' or 'DAILY'. ");
		writeOut("The field 'Volume To limit' has to be a valid number ");
		writeOut("(for Categories: DAILY and ABSOLUTE; the 'null' string is acceptable for no limit ). ");
		writeOut("The 'Condition Active' (for Categories: DAILY and ABSOLUTE) has to be 'A'. ");
		writeOut("And also the 'Module Name' can not contain '[x]' string.");
		writeBlankLine();
		writeOut("The process is stopped. Please correct the input data.");
		writeBlankLine();
		writeOut("Please refer to the installation guide for help.");		
	}

	private static void printMissingMAHPropertiesMessage() {
		writeOut("The content of the Licence doesn't include obligatory fields.");			
		writeOut("Please note that 'FormatVersion', 'Contract Name', 'Product/System', 'Licensee', ");
		writeOut("'Licensor' and 'Licence Generation Date' fields are obligatory. ");
		writeBlankLine();
		writeOut("The process is stopped. Please correct the input data.");
		writeBlankLine();
		writeOut("Please refer to the installation guide for help.");		
	}

	/**
	 * Lines are joined with no separator, so "ab" followed by "cd" reads as "abcd". The reader is
	 * left open if readLine throws.
	 */
	private static String readSourceFile(String sourceFileName) throws IOException, FileNotFoundException {
		
		BufferedReader in = new BufferedReader (new FileReader(sourceFileName));

		StringBuilder sb = new StringBuilder();
		String line;
		
		while ((line = in.readLine()) != null) {
			sb.append(line);
		}
		in.close();
		return sb.toString();
	}
	
	private static String readSourceFileUTF8(String sourceFileName) throws IOException, FileNotFoundException {
		final char bomUTF8[] = {(char)Integer.parseInt("EFBBBF",16)};
		final char bomUTF16BE[] = {(char)Integer.parseInt("FEFF",16)};
		final char bomUTF16LE[] = {(char)Integer.parseInt("FFFE",16)};
		
		// The file is decoded explicitly as UTF-8, unlike readSourceFile, which uses the platform
		// default charset through FileReader.
		BufferedReader in = new BufferedReader (new InputStreamReader(new FileInputStream(sourceFileName), "UTF-8"));

		StringBuilder sb = new StringBuilder();
		String line;
		
		while ((line = in.readLine()) != null) {
			sb.append(line);
		}
		in.close();
		// Strip byte order marks from the content
		return sb.toString().replaceAll(new String(bomUTF8), "").replaceAll(new String(bomUTF16BE), "").replaceAll(new String(bomUTF16LE), "");
	}
	
	/**
	 * Creates or overwrites the file and writes the whole string encoded as UTF-8.
	 */
	private static void writeToFile(String outputFileName, String outputText) throws IOException, FileNotFoundException {
			
		final Writer outLicenceWriter = new OutputStreamWriter(new FileOutputStream(outputFileName), "UTF-8");
		outLicenceWriter.write(outputText);    		
		outLicenceWriter.close(); 		
	}
	
	/**
	 * All console output goes through this method and writeBlankLine, both writing to standard
	 * output.
	 */
	private static void writeOut(String line) {
		System.out.println(line);
	}

	private static void writeBlankLine() {
		System.out.println();
	}
}
