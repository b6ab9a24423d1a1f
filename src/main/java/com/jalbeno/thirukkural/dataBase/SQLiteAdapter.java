/*
 * Copies a bundled SQLite file out of the app's assets into the app's database folder, then
 * answers read queries against it. The queries cover the thirukkural table and two side tables.
 * Each query method opens a new helper and database through openToRead, stores them in the shared
 * fields, and walks a cursor from first row to past-last building plain objects. It then closes
 * everything in a finally block, so each call stands alone. A failing query is caught and printed,
 * and the method returns whatever list it had built, which may be empty. The bl_tamil flag is set
 * once in the constructor and picks whether the Tamil query text is used as written or first
 * passed through TamilUtil.convertToTamil.
 */
package com.jalbeno.thirukkural.dataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalbeno.thirukkural.pojo.Athigaarangal;
import com.jalbeno.thirukkural.pojo.History;
import com.jalbeno.thirukkural.pojo.Iyalgal;
import com.jalbeno.thirukkural.pojo.Kuralgal;
import com.jalbeno.thirukkural.pojo.Muppaal;
import com.jalbeno.thirukkural.pojo.ThirukkuralSpecial;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/*
 * SQLiteAdapter is controller class to deal with SQLite 
 * database.
 */
public class SQLiteAdapter {
	
	/**
	 * Helper and database for the current call; openToRead and openToWrite overwrite both, and
	 * close() needs both set, so close() must only run after an open.
	 */
	private SQLiteHelper sqLiteHelper;
	private SQLiteDatabase sqLiteDatabase;
	private Context context;
	/**
	 * File name used both as the copy target in fnCopyDatabase and as the name the helper opens,
	 * so the two always point at the same file.
	 */
	private static String DB_NAME = "dbKural.sqlite"; 
	/**
	 * Asset subfolder whose entries fnCopyDatabase writes, in listing order, into the single
	 * database file.
	 */
	private static final String ASSETS_DB_FOLDER = "db";
	private static final String TABLE_THIRUKKURAL = "thirukkural";
	private static final String TABLE_THIRUKKURAL_SPL = "thirukkuralspecial";
	/**
	 * Must match the table name inside the bundled file exactly as spelled here, since the helper
	 * creates no tables.
	 */
	private static final String TABLE_THIRUKKURAL_HISTORY = "Thirukkural_Histroy";
	public static final int DB_VERSION = 1;
	/**
	 * True when any installed locale reports a Tamil display language; when false, every query
	 * carrying Tamil column names is rewritten by TamilUtil.convertToTamil before it runs.
	 */
	private boolean bl_tamil = false;
	
	/**
	 * Version handed to the helper; because onUpgrade does nothing, a change here would not alter
	 * any table in the copied file.
	 */
	private static final int MYDATABASE_VERSION = 1;
	
	public SQLiteAdapter(Context c)
	{
		this.context = c;
		// Scans every locale the runtime offers, not only the current one, so one match anywhere
		// sets the flag for the object's lifetime.
		Locale[] locales = Locale.getAvailableLocales() ;

        for (Locale locale : locales) {
                // getDisplayLanguage() names the language in the default locale's language, so
                // with an English default a locale such as ta_IN yields "Tamil" and matches.
                if(locale.getDisplayLanguage().contains("Tamil"))
                {
                	bl_tamil = true;
                }
        }
	}
	
	/**
	 * Method to copy the database from "assets" folder to data/data/<package>/databases/
	 * folder to work as internal database of application.
	 * @param ctx
	 * @throws IOException
	 */
	public void fnCopyDatabase(Context ctx) throws IOException 
	{
		// The copy goes where SQLiteOpenHelper opens DB_NAME; the context creates that folder.
		String destPath = ctx.getDatabasePath(DB_NAME).getParent() + "/" ;
		// Lists every entry in the asset folder; the copy below appends each one, so a folder
		// holding pieces a and b yields a file with a's bytes followed by b's.
		String[] file=ctx.getAssets().list(ASSETS_DB_FOLDER);
		String packageFilePath = destPath+DB_NAME;
		// The output is opened, and any existing file truncated, before the null check, so a null
		// listing still leaves an empty file at the target path.
		OutputStream myOutput = new FileOutputStream(packageFilePath);
		if(file!=null)
        {
            try{
                try{
                    for(String fil:file)
                    {
                        InputStream myInput = ctx.getAssets().open(ASSETS_DB_FOLDER+"/"+fil);
                        
                        byte[] buffer = new byte[1024];
                        int length;
                        // read() returns -1 at end of stream, so the loop stops there; each chunk
                        // of up to 1024 bytes is written as read.
                        while ((length = myInput.read(buffer))>0){
                            myOutput.write(buffer, 0, length);
                        }
                        myInput.close();
                    }
                }
                catch(IOException e)
                {
                    // An IOException from any asset stops the loop here and is only printed; the
                    // bytes copied so far stay in the file, which is then flushed and closed
                    // below.
                    e.printStackTrace();
                }
            }
            catch(Throwable e)
            {
                // Reached only for errors other than IOException; the stream is flushed and closed
                // before the error is rethrown to the caller.
                myOutput.flush();
                myOutput.close();
                throw e;
            }
        }
        myOutput.flush();
        myOutput.close();
	}
	
	/**
	 * Method to fetch iyalgal from database.
	 * @return ArrayList<Iyalgal>
	 */
	public ArrayList<Iyalgal> getIyalgal()
	{
		ArrayList<Iyalgal> arylistIyalgal = new ArrayList<Iyalgal>();
		try
		{
			openToRead();
			// Distinct iyal names become the outer cursor; each row then drives two more queries
			// on the same open database.
			String strQuery = "SELECT DISTINCT இயல்கள் FROM thirukkural" ;
			if(!bl_tamil)
			{
				 strQuery = TamilUtil.convertToTamil(0,
						"SELECT DISTINCT இயல்கள் FROM thirukkural");
			}
			// No arguments are bound here, since the query has no placeholder.
			Cursor cursor = sqLiteDatabase.rawQuery(strQuery, null);
			// On an empty result moveToFirst leaves the cursor past the last row, so the loop is
			// skipped and an empty list is returned.
			cursor.moveToFirst();
		
			while(!cursor.isAfterLast()) 
			{
				Iyalgal iyalgal = new Iyalgal();
				
				String strName = cursor.getString(0);
				int Athigarangal=0,Kuralgal = 0;
				if(bl_tamil)
				{
					strQuery="SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE இயல்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE இயல்கள் = ? ");
				}
				// The name is bound as a parameter, so it is matched literally; the row count of
				// this distinct query gives the number of chapters in the iyal.
				Cursor cursorAth = sqLiteDatabase.rawQuery(strQuery, new String[]{strName});
				Athigarangal = cursorAth.getCount();
				cursorAth.close();
				if(bl_tamil)
				{
					strQuery="SELECT குறள்கள் FROM thirukkural WHERE இயல்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT குறள்கள் FROM thirukkural WHERE இயல்கள் = ? ");
				}
				Cursor cursorKurl = sqLiteDatabase.rawQuery(strQuery, new String[]{strName});
				// Counts rows rather than using COUNT(*): an iyal whose rows span 3 distinct
				// chapters with 10 rows each yields 3 chapters and 30 kurals.
				Kuralgal = cursorKurl.getCount();
				cursorKurl.close();
				
				iyalgal.setIyalName(strName);
				iyalgal.setNoOfAthigarangal(Athigarangal);
				iyalgal.setNoOfKuralgal(Kuralgal);
				
				arylistIyalgal.add(iyalgal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs on both success and failure, so the database opened above is closed on every
			// path out of the try.
			close();
		}
		return arylistIyalgal;
	}
	
	/**
	 * Method to fetch iyalgal by muppaal from database.
	 * @return ArrayList<Iyalgal>
	 */
	public ArrayList<Iyalgal> getIyalgalByMuppaal(String strMuppaal)
	{
		ArrayList<Iyalgal> arylistIyalgal = new ArrayList<Iyalgal>();
		try
		{
			openToRead();
			String strQuery = "SELECT DISTINCT இயல்கள் FROM thirukkural WHERE பால்கள் = ? " ;
			if(!bl_tamil)
			{
				 strQuery = TamilUtil.convertToTamil(0,
						"SELECT DISTINCT இயல்கள் FROM thirukkural WHERE பால்கள் = ? ");
			}
			// Only the outer list is filtered by the given paal; the per-iyal counts below match
			// on the iyal name alone across the whole table.
			Cursor cursor = sqLiteDatabase.rawQuery(strQuery, new String[]{strMuppaal});
			cursor.moveToFirst();
			
			while(!cursor.isAfterLast()) 
			{
				Iyalgal iyalgal = new Iyalgal();
				String strName = cursor.getString(0);
				int Athigarangal=0,Kuralgal = 0;
				if(bl_tamil)
				{
					strQuery="SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE இயல்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE இயல்கள் = ? ");
				}
				Cursor cursorAth = sqLiteDatabase.rawQuery(strQuery, new String[]{strName});
				Athigarangal = cursorAth.getCount();
				cursorAth.close();
				if(bl_tamil)
				{
					strQuery="SELECT குறள்கள் FROM thirukkural WHERE இயல்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT குறள்கள் FROM thirukkural WHERE இயல்கள் = ? ");
				}
				Cursor cursorKurl = sqLiteDatabase.rawQuery(strQuery, new String[]{strName});
				Kuralgal = cursorKurl.getCount();
				cursorKurl.close();
				
				iyalgal.setIyalName(strName);
				iyalgal.setNoOfAthigarangal(Athigarangal);
				iyalgal.setNoOfKuralgal(Kuralgal);
				
				arylistIyalgal.add(iyalgal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistIyalgal;
	}
	
	/**
	 * Method to fetch muppaalgal from database.
	 * @return ArrayList<Muppaal>
	 */
	public ArrayList<Muppaal> getMuppaal()
	{
		ArrayList<Muppaal> arylistMuppaal = new ArrayList<Muppaal>();
		try
		{
			openToRead();
			String strQuery = "SELECT DISTINCT பால்கள் FROM thirukkural" ;
			if(!bl_tamil)
			{
				 strQuery = TamilUtil.convertToTamil(0,
						"SELECT DISTINCT பால்கள் FROM thirukkural");
			}
			// Each distinct paal gets three counts: distinct iyals, distinct chapters and total
			// rows carrying that paal value.
			Cursor cursor = sqLiteDatabase.rawQuery(strQuery, null);
			cursor.moveToFirst();
		
			while(!cursor.isAfterLast()) 
			{
				Muppaal muppaal = new Muppaal();
				String strMuppaal = cursor.getString(0);
				int Iyalgal=0,Athigarangal=0,Kuralgal = 0;
				if(bl_tamil)
				{
					strQuery="SELECT DISTINCT இயல்கள் FROM thirukkural WHERE பால்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT DISTINCT இயல்கள் FROM thirukkural WHERE பால்கள் = ? " );
				}
				Cursor cursorIyal = sqLiteDatabase.rawQuery(strQuery, new String[]{strMuppaal});
				// getCount of a DISTINCT query is the number of distinct values, so an iyal column
				// with repeated names counts each name once.
				Iyalgal = cursorIyal.getCount();
				cursorIyal.close();
				if(bl_tamil)
				{
					strQuery="SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE பால்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE பால்கள் = ? ");
				}
				Cursor cursorAth = sqLiteDatabase.rawQuery(strQuery, new String[]{strMuppaal});
				Athigarangal = cursorAth.getCount();
				cursorAth.close();
				if(bl_tamil)
				{
					strQuery="SELECT குறள்கள் FROM thirukkural WHERE பால்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT குறள்கள் FROM thirukkural WHERE பால்கள் = ? ");
				}
				Cursor cursorKurl = sqLiteDatabase.rawQuery(strQuery, new String[]{strMuppaal});
				Kuralgal = cursorKurl.getCount();
				cursorKurl.close();
				
				muppaal.setMuppaal(strMuppaal);
				muppaal.setNoOfIyalgal(Iyalgal);
				muppaal.setNoOfAthigaarangal(Athigarangal);
				muppaal.setNoOfKuralgal(Kuralgal);
				
				arylistMuppaal.add(muppaal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistMuppaal;
	}
	
	
	/**
	 * Method to fetch athigaarangal from database.
	 * @return ArrayList<Athigaarangal>
	 */
	public ArrayList<Athigaarangal> getAthigaarangal()
	{
		ArrayList<Athigaarangal> arylistAthigarangal = new ArrayList<Athigaarangal>();
		try
		{
			openToRead();
			// Lists every distinct chapter in the table; each then gets one row count.
			String strQuery = "SELECT DISTINCT அதிகாரங்கள் FROM thirukkural" ;
			if(!bl_tamil)
			{
				 strQuery = TamilUtil.convertToTamil(0,
						"SELECT DISTINCT அதிகாரங்கள் FROM thirukkural");
			}
			Cursor cursor = sqLiteDatabase.rawQuery(strQuery, null);
			cursor.moveToFirst();
			
			while(!cursor.isAfterLast()) 
			{
				Athigaarangal athigarangal = new Athigaarangal();
				String strName = cursor.getString(0);
				int Kuralgal = 0;
				if(bl_tamil)
				{
					strQuery="SELECT குறள்கள் FROM thirukkural WHERE அதிகாரங்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT குறள்கள் FROM thirukkural WHERE அதிகாரங்கள் = ? ");
				}
				// The chapter's row count becomes its kural count; a chapter with 10 rows gets 10.
				Cursor cursorKurl = sqLiteDatabase.rawQuery(strQuery, new String[]{strName});
				Kuralgal = cursorKurl.getCount();
				cursorKurl.close();
				
				athigarangal.setAthigaaramName(strName);
				athigarangal.setNoOfKuralgal(Kuralgal);
				
				arylistAthigarangal.add(athigarangal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistAthigarangal;
	}
	
	/**
	 * Method to fetch athigaarangal by iyalgal from database.
	 * @return ArrayList<Athigaarangal>
	 */
	public ArrayList<Athigaarangal> getAthigaarangalByIyalgal(String strIyalgalname)
	{
		ArrayList<Athigaarangal> arylistAthigarangal = new ArrayList<Athigaarangal>();
		try
		{
			openToRead();
			// Chapters are limited to those appearing with the given iyal value; each chapter's
			// count then covers all its rows in the table.
			String strQuery = "SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE இயல்கள் = ? " ;
			if(!bl_tamil)
			{
				 strQuery = TamilUtil.convertToTamil(0,
						"SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE இயல்கள் = ? ");
			}
			Cursor cursor = sqLiteDatabase.rawQuery(strQuery, new String[]{strIyalgalname});
			cursor.moveToFirst();
			
			while(!cursor.isAfterLast()) 
			{
				Athigaarangal athigarangal = new Athigaarangal();
				String strName = cursor.getString(0);
				int Kuralgal = 0;
				if(bl_tamil)
				{
					strQuery="SELECT குறள்கள் FROM thirukkural WHERE அதிகாரங்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT குறள்கள் FROM thirukkural WHERE அதிகாரங்கள் = ? ");
				}
				Cursor cursorKurl = sqLiteDatabase.rawQuery(strQuery, new String[]{strName});
				Kuralgal = cursorKurl.getCount();
				cursorKurl.close();
				
				athigarangal.setAthigaaramName(strName);
				athigarangal.setNoOfKuralgal(Kuralgal);
				
				arylistAthigarangal.add(athigarangal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistAthigarangal;
	}
	
	
	/**
	 * Method to fetch athigaarangal by muppaal from database.
	 * @return ArrayList<Athigaarangal>
	 */
	public ArrayList<Athigaarangal> getAthigaarangalByMuppaal(String strMuppaal)
	{
		ArrayList<Athigaarangal> arylistAthigarangal = new ArrayList<Athigaarangal>();
		try
		{
			openToRead();
			// Same as getAthigaarangalByIyalgal, but the chapter list is limited by the paal
			// column instead.
			String strQuery = "SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE பால்கள் = ? ";
			if(!bl_tamil)
			{
				 strQuery = TamilUtil.convertToTamil(0,
						"SELECT DISTINCT அதிகாரங்கள் FROM thirukkural WHERE பால்கள் = ? ");
			}
			Cursor cursor = sqLiteDatabase.rawQuery(strQuery, new String[]{strMuppaal});
			cursor.moveToFirst();
			
			while(!cursor.isAfterLast()) 
			{
				Athigaarangal athigarangal = new Athigaarangal();
				String strName = cursor.getString(0);
				int Kuralgal = 0;
				if(bl_tamil)
				{
					strQuery="SELECT குறள்கள் FROM thirukkural WHERE அதிகாரங்கள் = ? ";
				}
				else
				{
					strQuery=TamilUtil.convertToTamil(0,
							"SELECT குறள்கள் FROM thirukkural WHERE அதிகாரங்கள் = ? ");
				}
				Cursor cursorKurl = sqLiteDatabase.rawQuery(strQuery, new String[]{strName});
				Kuralgal = cursorKurl.getCount();
				cursorKurl.close();
				
				athigarangal.setAthigaaramName(strName);
				athigarangal.setNoOfKuralgal(Kuralgal);
				
				arylistAthigarangal.add(athigarangal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistAthigarangal;
	}
	
	/**
	 * Method to fetch kuralgal from database.
	 * @return ArrayList<Kuralgal>
	 */
	public ArrayList<Kuralgal> getKuralgal()
	{
		ArrayList<Kuralgal> arylistKuralgal = new ArrayList<Kuralgal>();
		try
		{
			openToRead();
			// The query text has no Tamil names, so it runs as written whatever bl_tamil holds.
			Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_THIRUKKURAL, null);
			cursor.moveToFirst();
		
			while(!cursor.isAfterLast()) 
			{
				Kuralgal kuralgal = new Kuralgal();
				// Columns are read by position 0 to 14, so the mapping relies on the table's
				// column order; inserting or reordering a column shifts every field after it.
				int _id = cursor.getInt(0);
				String iyal = cursor.getString(1);
				String Muppal = cursor.getString(2);
				String Athigaarangal = cursor.getString(3);
				int Athigarangal_number = cursor.getInt(4);
				String Kural = cursor.getString(5);
				String MuvaUrai = cursor.getString(6);
				String SalomanPappaiyaUrai = cursor.getString(7);
				String KalaignarUrai = cursor.getString(8);
				String ParimelazhagarUrai = cursor.getString(9);
				String ChapterGroup = cursor.getString(10);
				String Section = cursor.getString(11);
				String Chapter = cursor.getString(12);
				String Poem = cursor.getString(13);
				String Explanation = cursor.getString(14);
				
				// The stored id is raised by one before it reaches the object, so a row with id 0
				// is exposed as 1.
				kuralgal.setId(_id+1);
				kuralgal.setIyal(iyal);
				kuralgal.setPaal(Muppal);
				kuralgal.setAthigaaram(Athigaarangal);
				kuralgal.setAthigaaram_number(Athigarangal_number);
				kuralgal.setKural(Kural);
				kuralgal.setMuvaUrai(MuvaUrai);
				kuralgal.setSalomanPappaiyaUrai(SalomanPappaiyaUrai);
				kuralgal.setKalaignaiUrai(KalaignarUrai);
				kuralgal.setParimelazhagarUrai(ParimelazhagarUrai);
				kuralgal.setChapterGroup(ChapterGroup);
				kuralgal.setSection(Section);
				kuralgal.setChapter(Chapter);
				kuralgal.setPoem(Poem);
				kuralgal.setExplanation(Explanation);
				arylistKuralgal.add(kuralgal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistKuralgal;
	}
	
	/**
	 * Method to fetch kuralgal by athigaaram from database.
	 * @return ArrayList<Kuralgal>
	 */
	public ArrayList<Kuralgal> getKuralgalByAthigaaram(String strAthigarangal)
	{
		ArrayList<Kuralgal> arylistKuralgal = new ArrayList<Kuralgal>();
		try
		{
			openToRead();
			String strQuery = "SELECT * FROM thirukkural WHERE அதிகாரங்கள் = ? ";
			// Without braces, only this single assignment is governed by the condition.
			if(!bl_tamil)
			strQuery = TamilUtil.convertToTamil(0, "SELECT * FROM thirukkural WHERE அதிகாரங்கள் = ? ");
			Cursor cursor = sqLiteDatabase.rawQuery(strQuery, new String[]{strAthigarangal});
			cursor.moveToFirst();
		
			while(!cursor.isAfterLast()) 
			{
				Kuralgal kuralgal = new Kuralgal();
				// Uses the same positional mapping as getKuralgal, so both must change together if
				// the table layout changes.
				int _id = cursor.getInt(0);
				String iyal = cursor.getString(1);
				String Muppal = cursor.getString(2);
				String Athigaarangal = cursor.getString(3);
				int Athigarangal_number = cursor.getInt(4);
				String Kural = cursor.getString(5);
				String MuvaUrai = cursor.getString(6);
				String SalomanPappaiyaUrai = cursor.getString(7);
				String KalaignarUrai = cursor.getString(8);
				String ParimelazhagarUrai = cursor.getString(9);
				String ChapterGroup = cursor.getString(10);
				String Section = cursor.getString(11);
				String Chapter = cursor.getString(12);
				String Poem = cursor.getString(13);
				String Explanation = cursor.getString(14);
				
				// Same shift by one as in getKuralgal, keeping ids from every kural query
				// consistent.
				kuralgal.setId(_id+1);
				kuralgal.setIyal(iyal);
				kuralgal.setPaal(Muppal);
				kuralgal.setAthigaaram(Athigaarangal);
				kuralgal.setAthigaaram_number(Athigarangal_number);
				kuralgal.setKural(Kural);
				kuralgal.setMuvaUrai(MuvaUrai);
				kuralgal.setSalomanPappaiyaUrai(SalomanPappaiyaUrai);
				kuralgal.setKalaignaiUrai(KalaignarUrai);
				kuralgal.setParimelazhagarUrai(ParimelazhagarUrai);
				kuralgal.setChapterGroup(ChapterGroup);
				kuralgal.setSection(Section);
				kuralgal.setChapter(Chapter);
				kuralgal.setPoem(Poem);
				kuralgal.setExplanation(Explanation);
				arylistKuralgal.add(kuralgal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistKuralgal;
	}
	
	/**
	 * Method to fetch kuralgal by iyal from database.
	 * @return ArrayList<Kuralgal>
	 */
	public ArrayList<Kuralgal> getKuralgalByIyal(String strIyalgal)
	{
		ArrayList<Kuralgal> arylistKuralgal = new ArrayList<Kuralgal>();
		try
		{
			openToRead();
			// Returns full rows whose iyal column equals the bound value, mapped the same way as
			// in getKuralgal.
			String strQuery = "SELECT * FROM thirukkural WHERE இயல்கள் = ? ";
			if(!bl_tamil)
			strQuery = TamilUtil.convertToTamil(0, "SELECT * FROM thirukkural WHERE இயல்கள் = ? ");
			Cursor cursor = sqLiteDatabase.rawQuery(strQuery, new String[]{strIyalgal});
			cursor.moveToFirst();
		
			while(!cursor.isAfterLast()) 
			{
				Kuralgal kuralgal = new Kuralgal();
				int _id = cursor.getInt(0);
				String iyal = cursor.getString(1);
				String Muppal = cursor.getString(2);
				String Athigaarangal = cursor.getString(3);
				int Athigarangal_number = cursor.getInt(4);
				String Kural = cursor.getString(5);
				String MuvaUrai = cursor.getString(6);
				String SalomanPappaiyaUrai = cursor.getString(7);
				String KalaignarUrai = cursor.getString(8);
				String ParimelazhagarUrai = cursor.getString(9);
				String ChapterGroup = cursor.getString(10);
				String Section = cursor.getString(11);
				String Chapter = cursor.getString(12);
				String Poem = cursor.getString(13);
				String Explanation = cursor.getString(14);
				
				kuralgal.setId(_id+1);
				kuralgal.setIyal(iyal);
				kuralgal.setPaal(Muppal);
				kuralgal.setAthigaaram(Athigaarangal);
				kuralgal.setAthigaaram_number(Athigarangal_number);
				kuralgal.setKural(Kural);
				kuralgal.setMuvaUrai(MuvaUrai);
				kuralgal.setSalomanPappaiyaUrai(SalomanPappaiyaUrai);
				kuralgal.setKalaignaiUrai(KalaignarUrai);
				kuralgal.setParimelazhagarUrai(ParimelazhagarUrai);
				kuralgal.setChapterGroup(ChapterGroup);
				kuralgal.setSection(Section);
				kuralgal.setChapter(Chapter);
				kuralgal.setPoem(Poem);
				kuralgal.setExplanation(Explanation);
				arylistKuralgal.add(kuralgal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistKuralgal;
	}
	
	/**
	 * Method to fetch kuralgal by muppaal from database.
	 * @return ArrayList<Kuralgal>
	 */
	public ArrayList<Kuralgal> getKuralgalByMuppaal(String strMuppaal)
	{
		ArrayList<Kuralgal> arylistKuralgal = new ArrayList<Kuralgal>();
		try
		{
			openToRead();
			// Returns full rows whose paal column equals the bound value; an unmatched value gives
			// an empty list.
			String strQuery = "SELECT * FROM thirukkural WHERE பால்கள் = ? ";
			if(!bl_tamil)
			strQuery = TamilUtil.convertToTamil(0, "SELECT * FROM thirukkural WHERE பால்கள் = ? ");
			Cursor cursor = sqLiteDatabase.rawQuery(strQuery, new String[]{strMuppaal});
			cursor.moveToFirst();
		
			while(!cursor.isAfterLast()) 
			{
				Kuralgal kuralgal = new Kuralgal();
				int _id = cursor.getInt(0);
				String iyal = cursor.getString(1);
				String Muppal = cursor.getString(2);
				String Athigaarangal = cursor.getString(3);
				int Athigarangal_number = cursor.getInt(4);
				String Kural = cursor.getString(5);
				String MuvaUrai = cursor.getString(6);
				String SalomanPappaiyaUrai = cursor.getString(7);
				String KalaignarUrai = cursor.getString(8);
				String ParimelazhagarUrai = cursor.getString(9);
				String ChapterGroup = cursor.getString(10);
				String Section = cursor.getString(11);
				String Chapter = cursor.getString(12);
				String Poem = cursor.getString(13);
				String Explanation = cursor.getString(14);
				
				kuralgal.setId(_id+1);
				kuralgal.setIyal(iyal);
				kuralgal.setPaal(Muppal);
				kuralgal.setAthigaaram(Athigaarangal);
				kuralgal.setAthigaaram_number(Athigarangal_number);
				kuralgal.setKural(Kural);
				kuralgal.setMuvaUrai(MuvaUrai);
				kuralgal.setSalomanPappaiyaUrai(SalomanPappaiyaUrai);
				kuralgal.setKalaignaiUrai(KalaignarUrai);
				kuralgal.setParimelazhagarUrai(ParimelazhagarUrai);
				kuralgal.setChapterGroup(ChapterGroup);
				kuralgal.setSection(Section);
				kuralgal.setChapter(Chapter);
				kuralgal.setPoem(Poem);
				kuralgal.setExplanation(Explanation);
				arylistKuralgal.add(kuralgal);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistKuralgal;
	}
	
	/**
	 * Method to fetch special from database.
	 * @return ArrayList<ThirukkuralSpecial>
	 */
	public ArrayList<ThirukkuralSpecial> getSpecial()
	{
		ArrayList<ThirukkuralSpecial> arylistSpecial = new ArrayList<ThirukkuralSpecial>();
		try
		{
			openToRead();
			// Reads the side table by position: column 0 as id, columns 1 and 2 as the two text
			// fields.
			Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_THIRUKKURAL_SPL, null);
			cursor.moveToFirst();
		
			while(!cursor.isAfterLast()) 
			{
				ThirukkuralSpecial sp = new ThirukkuralSpecial();
				int _id = cursor.getInt(0);
				String SPECIAL = cursor.getString(1);
				String SPECIAL1 = cursor.getString(2);
				// Unlike the kural queries, the id is stored as read, with no shift by one.
				sp.setId(_id);
				sp.setSpecial(SPECIAL);
				sp.setSpecial1(SPECIAL1);
				arylistSpecial.add(sp);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistSpecial;
	}
	
	/**
	 * Method to fetch history from database.
	 * @return ArrayList<History>
	 */
	public ArrayList<History> getHistory()
	{
		ArrayList<History> arylistHistory = new ArrayList<History>();
		try
		{
			openToRead();
			// Reads seven columns by position: id, a description and five content fields, in that
			// order.
			Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_THIRUKKURAL_HISTORY, null);
			cursor.moveToFirst();
		
			while(!cursor.isAfterLast()) 
			{
				History history = new History();
				int _id = cursor.getInt(0);
				String Desc = cursor.getString(1);
				String Content1 = cursor.getString(2);
				String Content2 = cursor.getString(3);
				String Content3 = cursor.getString(4);
				String Content4 = cursor.getString(5);
				String Content5 = cursor.getString(6);
				
				// The id is stored as read, matching getSpecial rather than the kural queries.
				history.setId(_id);
				history.setDesciption(Desc);
				history.setContent1(Content1);
				history.setContent2(Content2);
				history.setContent3(Content3);
				history.setContent4(Content4);
				history.setContent5(Content5);
				
				arylistHistory.add(history);
				cursor.moveToNext();
			}
			if(cursor!=null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			close();
		}
		return arylistHistory;
	}
	
	
	/**
	 * This method will open the database in readable mode.
	 * @throws SQLException
	 */
	private void openToRead() throws SQLException {
		// A new helper is built on every call, so no connection is reused between query methods.
		sqLiteHelper = new SQLiteHelper(context, DB_NAME, null, MYDATABASE_VERSION);  
		sqLiteDatabase = sqLiteHelper.getReadableDatabase();		
	}
	
	/**
	 * This method will open the database in writable mode.
	 * @throws SQLException
	 */
	public void openToWrite() throws SQLException {
		// Fills the same shared fields as openToRead, so a later query's openToRead replaces these
		// references.
		sqLiteHelper = new SQLiteHelper(context, DB_NAME, null, MYDATABASE_VERSION);  
		sqLiteDatabase = sqLiteHelper.getWritableDatabase();		
	}
	
	/**
	 * Method to close the database.
	 */
	private void close(){
		// Closes the helper, then the database it returned; both fields must be set by an earlier
		// open.
		sqLiteHelper.close();
		sqLiteDatabase.close();
	}
	
	/*
	 * SQLiteHelper class is to work as a helper class 
	 * to manage database creation and version management.
	 */
	public static class SQLiteHelper extends SQLiteOpenHelper {

		/**
		 * Package-private constructor, so only code in this package builds the helper; it passes
		 * the file name and version straight to SQLiteOpenHelper.
		 */
		SQLiteHelper(Context ctx, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(ctx, name, factory, version);
		}

		/**
		 * Creates nothing, so if the asset copy has not put a file in place, the file opened here
		 * has none of the tables the queries read.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		/**
		 * Does nothing on a version change, so the copied file's tables stay exactly as bundled.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
	
}
