/*
 * Declares an empty class with no fields or methods.
 */
package zaltavel.structures;

public class DataNotified {
}
