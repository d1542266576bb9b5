/*
 * Opens a new JDBC connection on each call, using the URL, user and password from
 * /jdbc.properties, which is loaded once when the class is initialised; a system property with the
 * same key is read on every call and takes precedence.
 */
package pelrerio.jdvt.query.client;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * A <b>JdvConnection</b> nyitja az adatbázis-kapcsolatokat a <code>jdbc.properties</code>
 * beállításaiból; az azonos nevű rendszer-property felülírja a beállítást.
 */
public final class JdvConnection
{
   private static final Properties beallitasok = new Properties();

   static
   {
      try (InputStream in = JdvConnection.class.getResourceAsStream("/jdbc.properties"))
      {
         beallitasok.load(in);
      }
      catch (IOException e)
      {
         // A load failure leaves the class unusable, so every later use of it fails as well.
         throw new ExceptionInInitializerError(e);
      }
   }

   private JdvConnection()
   {
   }

   private static String get(String kulcs)
   {
      return System.getProperty(kulcs, beallitasok.getProperty(kulcs));
   }

   public static Connection getConnection() throws SQLException
   {
      return DriverManager.getConnection(get("jdbc.url"), get("jdbc.user"), get("jdbc.password"));
   }
}
