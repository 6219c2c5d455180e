package fr.ixvetia.app.time4dhikr.helpers.asma;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class AsmaHelper implements BookHelper {

    private final SqliteHelper db;

    private AsmaHelper(Context context) {
        this.db = SqliteHelper.getInstance(context);
    }

    public static BookHelper getInstance(Context context) {
        return new AsmaHelper(context);
    }

    @Override
    public Book getBook() {
        return Book.ASMA_ALLAH;
    }

    @Override
    public BookEntity getChapter(int index) {

        Cursor cursor = db.getReadableDatabase().query(
                // Nom de la table
                "asma",

                // La liste des colonnes à retourner
                new String[]{
                        "_id",
                        "arabic",
                        "latin",
                        "fr",
                        "fr_details"
                },

                // Les colonnes pour la clause WHERE
                "_id" + "=" + index,

                // Les valeurs pour la clause WHERE
                null,

                // regroupement
                null,

                // filtre par groupe de ligne
                null,

                // L'ordre de trie
                "_id");


        return new AsmaEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {

        Cursor cursor = db.getReadableDatabase().query(
                // Nom de la table
                "asma",

                // La liste des colonnes à retourner
                new String[]{
                        "_id",
                        "title"
                },

                // Les colonnes pour la clause WHERE
                null,

                // Les valeurs pour la clause WHERE
                null,

                // regroupement
                null,

                // filtre par groupe de ligne
                null,

                // L'ordre de trie
                "_id");


        return new AsmaEntity(cursor);
    }

    @Override
    public BookEntity findListChapter(String word) {
        String query = "SELECT " + "_id" +
                "," +
                "title" +
                " FROM " +
                "asma" +
                " WHERE " +
                "fr" +
                " like " +
                " ?";

        Cursor cursor = db.getReadableDatabase().rawQuery(query, new String[]{"%" + word + "%"});

        return new AsmaEntity(cursor);
    }

    @Override
    public Cursor searchText(String word) {
        String query = "SELECT " + "_id" +
                "," +
                "fr" +
                ","+
                getBook().id+
                ","+
                "title"+
                " FROM " +
                "asma" +
                " WHERE " +
                "fr" +
                " like " +
                " ?";

        return db.getReadableDatabase().rawQuery(query, new String[]{"%" + word + "%"});
    }

    @Override
    public List<Category> listCategory(int type) {
        return null;
    }
}
