/*
 * Declares the lookup, insert and delete operations on stored Web records.
 */
package com.dorsavio.dao;

import com.dorsavio.databases.models.Web;

import java.util.List;

public interface WebDAO {
    List<Web> getAllWebs();

    Web getWebByName(String webname);

    void insertWeb(Web web);

    void deleteWeb(Web web);

}
