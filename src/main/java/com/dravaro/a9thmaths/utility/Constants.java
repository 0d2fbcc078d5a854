package com.dravaro.a9thmaths.utility;

/**
 * The content server's addresses, on this machine, and the chapter fields that hold the
 * solutions, book and notes PDF addresses.
 */
public class Constants {
    public static final String BOOKS_URL = "http://localhost:8642/books";
    public static final String CHAPTERS_URL = "http://localhost:8642/chapters";
    public static final String APPS_URL = "http://localhost:8642/apps";
    public static final String SOLUTIONS_KEY = "solutions";
    public static final String BOOK_KEY = "book";
    public static final String NOTES_KEY = "notes";
}
