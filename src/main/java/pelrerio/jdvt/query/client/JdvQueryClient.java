/*
 * Runs one SQL statement per call, each on its own connection that is closed before the call
 * returns, so no transaction spans two calls. query turns the result set into a list of
 * label-to-value maps, and update returns the number of affected rows.
 */
package pelrerio.jdvt.query.client;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A <b>JdvQueryClient</b> SQL utasításokat futtat a <code>JdvConnection</code>
 * kapcsolatain; a paraméterek a <code>?</code> helyére kerülnek.
 */
public class JdvQueryClient
{
   /**
    * A <code>query()</code> metódus legfeljebb <code>maxRows</code> sort ad vissza
    * (0: korlátlan), soronként az oszlopcímkék szerint.
    */
   public List<Map<String, Object>> query(String sql, int maxRows, int pageSize, Object... params) throws SQLException
   {
      try (Connection c = JdvConnection.getConnection(); PreparedStatement ps = this.prepare(c, sql, params))
      {
         // Under JDBC, a maxRows of 0 means no row limit, and a fetch size of 0 leaves the
         // driver's default in place.
         ps.setMaxRows(maxRows);
         ps.setFetchSize(pageSize);
         List<Map<String, Object>> sorok = new ArrayList<>();
         ResultSet rs = ps.executeQuery();
         ResultSetMetaData md = rs.getMetaData();
         while (rs.next())
         {
            Map<String, Object> sor = new HashMap<>();
            for (int i = 1; i <= md.getColumnCount(); i++)
               sor.put(md.getColumnLabel(i), rs.getObject(i));
            sorok.add(sor);
         }
         return sorok;
      }
   }

   public int update(String sql, Object... params) throws SQLException
   {
      try (Connection c = JdvConnection.getConnection(); PreparedStatement ps = this.prepare(c, sql, params))
      {
         return ps.executeUpdate();
      }
   }

   private PreparedStatement prepare(Connection c, String sql, Object... params) throws SQLException
   {
      PreparedStatement ps = c.prepareStatement(sql);
      // Parameters are bound to the placeholders in order, starting at index 1.
      for (int i = 0; i < params.length; i++)
         ps.setObject(i + 1, params[i]);
      return ps;
   }
}
