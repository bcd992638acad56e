/*
 * A syntax-tree node for an array type, kept in an ExprList. Its head holds the declared symbol,
 * and the node after it holds the element or initializer that getElementType reads back. The
 * constructors cover three cases: a type tag alone, a qualified class name turned into a
 * slash-separated JVM name, and a full form with symbol, variable index and name. withDimensions
 * derives a new node with more dimensions and leaves the receiver unchanged. toJvmName flattens
 * nested qualified names recursively.
 */
package unnamed;

import javassist.compiler.CompileError;
import javassist.compiler.TokenId;

/** A qualified name carrying an array type: type tag, number of
 *  dimensions, variable index and JVM class name.
 */
public class ArrayType extends ExprList implements TokenId {
  protected int typeTag;
  protected int dimensions;
  protected int varIndex;
  protected String jvmName;
  
  public ArrayType(int type, int dim) {
    super(null);
    typeTag = type;
    dimensions = dim;
    // A variable index of -1 means no slot has been assigned yet. setVarIndex fills it in later.
    varIndex = -1;
    jvmName = null;
  }

  public ArrayType(ExprList className, int dim) {
    super(null);
    typeTag = 307;
    dimensions = dim;
    varIndex = -1;
    // A name whose parts are java, lang and String becomes "java/lang/String". The tag for this
    // form is always 307.
    jvmName = toJvmName(className, '/');
  }

    public ArrayType(int type, String jvmClassName, 
		   int dim, int index, SymbolNode sym) {
    super(null);
    typeTag = type;
    dimensions = dim;
    varIndex = index;
    jvmName = jvmClassName;
    setHead(sym);
    append(this, (ExprNode)null);
  }
  
    public ArrayType withDimensions(SymbolNode sym, int dim, ExprNode init) {
        // The new node adds the extra dimensions to the current count, so 1 plus 2 gives 3. It
        // copies the JVM name, but its variable index starts back at -1.
        ArrayType copy = new ArrayType(typeTag, dimensions+dim);
        copy.jvmName = jvmName;
        copy.setHead(sym);
        append(copy, init);
        return copy;
    }
  
  public int getTypeTag() {
    return typeTag;
  }
  
  public int getDimensions() {
    return dimensions;
  }
  
  public void addDimensions(int d) {
    dimensions += d;
  }
  
  public String getJvmName() {
    return jvmName;
  }
  
  public void setJvmName(String s) {
    jvmName = s;
  }
  
  public SymbolNode getSymbol() {
    return (SymbolNode)getHead();
  }
  
  public void setSymbol(SymbolNode sym) {
    setHead(sym);
  }

    public ExprNode getElementType() {
	// With no following node there is no element type, and the result is null.
	ExprList tail = getTail();

	if (tail != null) {
	    return tail.getHead();
	}

	return null;
    }
  
  public void setVarIndex(int n) {
    varIndex = n;
  }
  
  public int getVarIndex() {
    return varIndex;
  }
  
  @Override
  public String getKind() { return "decl"; }

  @Override
  public void accept(NodeVisitor visitor) throws CompileError {
    visitor.visitArrayType(this);
  }
  
  /** Joins the parts of the given qualified name with the given
   *  separator; returns null for a null name.
   */
  public static String toJvmName(ExprList name, char sep) {
    if (name == null) return null;
    StringBuffer sbuf = new StringBuffer();
    appendJvmName(sbuf, name, sep);
    return sbuf.toString();
  }
  
  /**
   * The caller must pass a non-null name, which toJvmName checks. A separator goes between parts
   * but not after the last one. A head that is neither a symbol nor a list adds no text, yet it
   * still gets a separator.
   */
  private static void appendJvmName(StringBuffer sbuf, ExprList name, char sep) {
    while (true) {
      ExprNode head;
      head = name.getHead();
      
      if (head instanceof SymbolNode) {
	sbuf.append(((SymbolNode)head).getName());
      } else if (head instanceof ExprList) {
	appendJvmName(sbuf, (ExprList)head, sep);
      }
      
      name = name.getTail();
      if (name == null) break;
      
      sbuf.append(sep);
    }
  }
  
}
