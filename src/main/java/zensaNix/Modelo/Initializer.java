/*
 * Declares an empty public class Initializer with no members.
 */
package zensaNix.Modelo;

public class Initializer
{
}
