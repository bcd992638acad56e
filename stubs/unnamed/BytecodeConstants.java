// Stand-in for the bytecode library's opcode constants (javassist.bytecode.Opcode): hands on to them.
package unnamed;

public interface BytecodeConstants extends javassist.bytecode.Opcode {
}
