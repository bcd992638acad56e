// Stand-in for the bytecode library's token ids (javassist.compiler.TokenId): hands on to it.
package unnamed;

public interface Visitable extends javassist.compiler.TokenId {
}
