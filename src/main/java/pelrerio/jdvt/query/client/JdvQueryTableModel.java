/*
 * Table model that runs a stored SQL text through a JdvQueryClient and shows the resulting rows.
 * Columns are configured separately: getValueAt maps a column index to a label in
 * internalColumnNames and reads that label from the row map. Listeners added with addQueryListener
 * are told about each successful load.
 */
package pelrerio.jdvt.query.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.table.AbstractTableModel;
import pelrerio.jdvt.gui.JdvMessage;

/**
 * A <b>JdvQueryTableModel</b> egy lekérdezés találatait tartalmazó táblázatmodell.
 */
public class JdvQueryTableModel extends AbstractTableModel
{
   private List<String> columnNames = new ArrayList<>();
   private String[] internalColumnNames = new String[0];
   /**
    * Must not exceed the sizes of columnNames and internalColumnNames, or getColumnName and
    * getValueAt go out of range.
    */
   private int columnCount = 0;
   /**
    * One class is reported for every column.
    */
   private Class<?> columnClass = Object.class;
   private int maxRows = 0;
   private int pageSize = 0;
   private JdvQueryClient queryClient = null;
   private List<JdvQueryListener> listeners = new ArrayList<>();
   private String sql = null;
   private List<Map<String, Object>> hits = new ArrayList<>();

   public void addColumnName(String name)
   {
      this.columnNames.add(name);
   }

   /**
    * A <code>setInternalColumnNames()</code> metódus megadja, mely oszlopcímkék
    * értékei kerülnek sorban a táblázat oszlopaiba.
    */
   public void setInternalColumnNames(String[] names)
   {
      this.internalColumnNames = names;
   }

   public void setColumnCount(int columnCount)
   {
      this.columnCount = columnCount;
   }

   public void setAllColumnClasses(Class<?> columnClass)
   {
      this.columnClass = columnClass;
   }

   public void setMaxRows(int maxRows)
   {
      this.maxRows = maxRows;
   }

   public void setPageSize(int pageSize)
   {
      this.pageSize = pageSize;
   }

   public void setQueryClient(JdvQueryClient queryClient)
   {
      this.queryClient = queryClient;
   }

   public void addQueryListener(JdvQueryListener listener)
   {
      this.listeners.add(listener);
   }

   public void setSql(String sql)
   {
      this.sql = sql;
   }

   public void clear()
   {
      // A fresh list replaces the hits, so the table shows no rows after the change event.
      this.hits = new ArrayList<>();
      this.fireTableDataChanged();
   }

   /**
    * A <code>loadHits()</code> metódus lefuttatja az SQL-t, betölti a találatokat,
    * majd értesíti a <code>JdvQueryListener</code>-eket. SQL nélkül nem tesz semmit.
    */
   public void loadHits()
   {
      if (this.sql == null)
         return;

      try
      {
         // The SQL runs without bound parameters, with maxRows and pageSize passed through (0
         // means no limit); a query client must have been set beforehand.
         this.hits = this.queryClient.query(this.sql, this.maxRows, this.pageSize);
      }
      catch (Exception e)
      {
         // On failure the table is emptied, any open JdvMessage notice is closed, and the query
         // listeners are not notified.
         this.clear();
         JdvMessage.clearMessage();
         JdvMessage.errorMsg(null, e.toString());
         return;
      }
      // The table's own listeners are refreshed before the query listeners, so the query listeners
      // already see the new row count.
      this.fireTableDataChanged();
      for (JdvQueryListener l : this.listeners)
         l.hitsLoaded(new JdvQueryEvent(this));
   }

   @Override
   public int getRowCount()
   {
      return this.hits.size();
   }

   @Override
   public int getColumnCount()
   {
      return this.columnCount;
   }

   @Override
   public String getColumnName(int column)
   {
      return this.columnNames.get(column);
   }

   @Override
   public Class<?> getColumnClass(int column)
   {
      return this.columnClass;
   }

   @Override
   public Object getValueAt(int row, int column)
   {
      return this.hits.get(row).get(this.internalColumnNames[column]);
   }
}
