// Stand-in for the bytecode library's class file: hands on to javassist.bytecode.ClassFile.
package unnamed;

public class ClassFile {
    final javassist.bytecode.ClassFile file;

    ClassFile(javassist.bytecode.ClassFile file) {
        this.file = file;
    }

    public String getSourceFile() {
        return file.getSourceFile();
    }
}
