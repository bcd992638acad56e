package unnamed;

import javassist.compiler.CompileError;

/**
 * Signals that a selected field does not exist.
 *
 */
public class MissingFieldException extends CompileError {

    /**
     * Name and node are stored as given, with no null check.
     */
    private String fieldName;
    private ExprNode expression;


    /**
     * Create and initialize a MissingFieldException object.
     *
     */
    public MissingFieldException(String name, ExprNode e) {
        // The message reads "no such field: " followed by the name.
        super("no such field: " + name);
        fieldName = name;
        expression = e;
    }


    /**
     * Get the field name from this exception.
     *
     */
    public String getFieldName() {
        return fieldName;
    }


    /**
     * Get the expression from this exception.
     *
     */
    public ExprNode getExpression() {
        return expression;
    }

}
