/*
 * Abstract Room database that exposes the WebDAO and the database file name.
 */
package com.dorsavio.databases;

import androidx.room.RoomDatabase;

import com.dorsavio.dao.WebDAO;

public abstract class Database_ROOM extends RoomDatabase {
    
    public static final String ROOM_DATABASE_NAME = "toretwcmanager_room_db";
    public abstract WebDAO webDAO();
}
