package com.fasterxml.jackson.databind;

/**
 * Stand-in for the JSON library's class that annotation {@code d} names as its default value. It
 * has no members.
 */
public class t {
}
