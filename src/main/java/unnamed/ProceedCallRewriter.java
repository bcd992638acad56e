package unnamed;

import javassist.compiler.CompileError;

public class ProceedCallRewriter extends CodeSite
{

	protected ProceedCallRewriter(int pos, CodeIterator code, NamedDescriptor declaring, MethodInfo method) {
		super(pos, code, declaring, method);
	}
	
	@Override
	public Behavior findMatchingMethod()
	{
		return super.findMatchingMethod();
	}
	
	@Override
	public int getLineNumber()
	{
		return super.getLineNumber();
	}
	
	@Override
	public String getFileName()
	{
		return super.getFileName();
	}

	public NamedDescriptor resolveCheckedType() throws LoadException2 
	{
		ConstantPool cp = getConstPool();
		int pos = position;
		int index = codeIterator.u16bitAt(pos + 1);
		String name = cp.getClassInfo(index);
		return declaringClass.getClassPool().get(name);
	}
	
	@Override
	public NamedDescriptor[] getCatchTypes()
	{
		return super.getCatchTypes();
	}
	
	@Override
	public void compileStatement(String statement) throws CompileException
	{
		declaringClass.getClassFile();
		getConstPool();
		int pos = position;
		int index = codeIterator.u16bitAt(pos + 1);
		SourceCompiler ccompiler = new SourceCompiler(declaringClass);
		ClassSource cs = declaringClass.getClassPool();
		CodeAttribute codeAttribute = codeIterator.getCodeAttribute();
		try
		{
			NamedDescriptor[] argTypes = new NamedDescriptor[] {cs.get("java.lang.Object")};
			NamedDescriptor retType = NamedDescriptor.booleanType;
			int paramVar = codeAttribute.getMaxLocals();
			ccompiler.recordParams("java.lang.Object", argTypes, true, paramVar, this.isStatic());
			int retVar = ccompiler.recordReturnType(retType, true);
			ccompiler.setProceedHandler(new InstanceOfHandler(index));
			ccompiler.recordType(resolveCheckedType());
			checkStoreResult(retType, statement);
			Bytecode bytecode = ccompiler.getBytecode();
			compileArgs(argTypes, true, paramVar, bytecode);
			ccompiler.recordLocalVariables(codeAttribute, pos);
			bytecode.addConstZero(retType);
			bytecode.addStore(retVar, retType);
			ccompiler.compileStatement(statement);
			bytecode.addLoad(retVar, retType);
			replaceCode(pos, bytecode, 3);
		} catch (CompileError e)
		{
			throw new CompileException(e);
		} catch (LoadException2 e)
		{
			throw new CompileException(e);
		}
		catch (BadBytecodeException e)
		{
			throw new CompileException("broken method");
		}
	}
	
	static class InstanceOfHandler implements InstructionVisitor
	{
		int index;

		InstanceOfHandler(int index)
		{
			this.index = index;
		}

		@Override
		public void visitInstruction(CodeGenerator gen, Bytecode bytecode, ArgumentList args) throws CompileError
		{
			if (gen.countArgs(args) != 1)
			{
				throw new CompileError("$proceed() cannot take more than one parameter for instanceof");
			}
			else
			{
				gen.emitArguments(args, new int[1], new int[1], new String[1]);
				// 193 is the instanceof opcode
				bytecode.addOpcode(193);
				bytecode.addIndex(index);
				gen.setResultType(NamedDescriptor.booleanType);
			}
		}

		@Override
		public void visitBlock(TypeChecker c, ArgumentList args) throws CompileError
		{
			c.checkArguments(args, new int[1], new int[1], new String[1]);
			c.setExprType(NamedDescriptor.booleanType);
		}
	}
}
