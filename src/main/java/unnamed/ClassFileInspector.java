/*
 * Turns compiled class files into plain strings: class, field, method and parameter names, types,
 * access levels and annotation type names. readClassFile2 parses a file node into a javassist
 * ClassFile, and the other methods take that ClassFile or its FieldInfo and MethodInfo members.
 * Type names come from splitting JVM descriptors in parseTypes. Annotation lookups read the
 * runtime-visible attribute and, depending on the shared static flag, the runtime-invisible one,
 * with visible names listed first.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import javassist.bytecode.AnnotationsAttribute;
import javassist.bytecode.ClassFile;
import javassist.bytecode.Descriptor;
import javassist.bytecode.FieldInfo;
import javassist.bytecode.MethodInfo;
import javassist.bytecode.ParameterAnnotationsAttribute;
import javassist.bytecode.annotation.Annotation;

/*
 * Class inspector that reads compiled class files.
 */
public class ClassFileInspector implements MetadataAdapter<ClassFile, FieldInfo, MethodInfo> {
	
	/**
	 * Static and mutable, so a change applies to every instance. When true, class, field and
	 * method annotation lists also include class-retention annotations; getParameterAnnotations
	 * does not read this flag and always reads both attributes.
	 */
	public static boolean includeInvisibleAnnotations = true;

	public List<FieldInfo> getFields(ClassFile cls) {
		return cls.getFields();
	}

	public List<MethodInfo> getMethods(ClassFile cls) {
		return cls.getMethods();
	}

	public String getMethodName(MethodInfo method) {
		return method.getName();
	}

	public List<String> getParameterTypes(MethodInfo method) {
		
		String descriptor = method.getDescriptor();
		
		// Keeps only the text between the parentheses, for example "(ILjava/lang/String;)V"
		// becomes "ILjava/lang/String;", which parseTypes turns into "int" and "java.lang.String".
		// A method with no parameters yields an empty list.
		descriptor = descriptor.substring(descriptor.indexOf("(") + 1, descriptor.lastIndexOf(")"));
		
		return parseTypes(descriptor);
		
	}

	public List<String> getClassAnnotations(ClassFile cls) {
		
		return getAnnotationNames((AnnotationsAttribute)cls.getAttribute("RuntimeVisibleAnnotations"),
				includeInvisibleAnnotations ? (AnnotationsAttribute)cls.getAttribute("RuntimeInvisibleAnnotations") : null);
	
	}

	public List<String> getFieldAnnotations(FieldInfo field) {
		
		return getAnnotationNames((AnnotationsAttribute)field.getAttribute("RuntimeVisibleAnnotations"),
				includeInvisibleAnnotations ? (AnnotationsAttribute)field.getAttribute("RuntimeInvisibleAnnotations") : null);
	
	}

	public List<String> getMethodAnnotations(MethodInfo method) {
		
		return getAnnotationNames((AnnotationsAttribute)method.getAttribute("RuntimeVisibleAnnotations"),
				includeInvisibleAnnotations ? (AnnotationsAttribute)method.getAttribute("RuntimeInvisibleAnnotations") : null);
	
	}

	public List<String> getParameterAnnotations(MethodInfo method, int parameterIndex) {
		
		List<String> result = Lists.newArrayList();
		
		// Visible attribute first, then invisible, so names are reported in that order; either
		// entry may be null when the method lacks that attribute.
		List<ParameterAnnotationsAttribute> parameterAnnotationsAttributes = Lists.newArrayList(
				(ParameterAnnotationsAttribute)method.getAttribute("RuntimeVisibleParameterAnnotations"),
				(ParameterAnnotationsAttribute)method.getAttribute("RuntimeInvisibleParameterAnnotations")
				);
		
		if (parameterAnnotationsAttributes != null) {
		
			for (ParameterAnnotationsAttribute parameterAnnotationsAttribute : parameterAnnotationsAttributes) {
			
				if (parameterAnnotationsAttribute != null) {
			
					Annotation[][] annotations = parameterAnnotationsAttribute.getAnnotations();
					
					// An attribute may hold fewer entries than the index asks for; such an
					// attribute then adds nothing instead of throwing.
					if (parameterIndex < annotations.length) {
						Annotation[] annotation = annotations[parameterIndex];
						result.addAll(getAnnotationNames(annotation));
					}
					
				}
			
			}
		
		}
		
		return result;
	
	}

	public String getReturnType(MethodInfo method) {
		
		String descriptor = method.getDescriptor();
		// The return type is everything after ")", so "V" gives "void"; it is never empty, so
		// get(0) has an element.
		descriptor = descriptor.substring(descriptor.lastIndexOf(")") + 1);
		return parseTypes(descriptor).get(0);
	
	}

	public String getFieldName(FieldInfo field) {
		return field.getName();
	}

	public ClassFile readClassFile2(FileTree.FileTreeNode file) {
		
		InputStream inputStream = null;
		
		try {
			
			inputStream = file.openStream();
			DataInputStream dis = new DataInputStream(new BufferedInputStream(inputStream));
			// ClassFile reads the whole stream in its constructor, so the stream can be closed in
			// finally once this returns, and also when parsing fails.
			return new ClassFile(dis);
			
		}
		catch (IOException e) {
			throw new GameRuntimeException("could not create class file from " + file.getName(), e);
		}
		finally {
			StringUtils2.closeQuietly(inputStream);
		}
		
	}

	public String getMethodAccess(MethodInfo method) {
		
		int accessFlags = method.getAccessFlags();
		// Checked in the order private, protected, public; a package-private method has none of
		// these flags and gets "".
		return AccessFlags.isPrivate(accessFlags) ? "private" : AccessFlags.isProtected(accessFlags) ? "protected" : AccessFlags.isPublic(accessFlags) ? "public" : "";
		
	}

	public String getMethodDescription(ClassFile cls, MethodInfo method) {
		// Produces for example "foo(int, java.lang.String)", without the return type.
		return getMethodName(method) + "(" + Joiner.on(", ").join(getParameterTypes(method)) + ")";
	}

	public String getQualifiedMethodName(ClassFile cls, MethodInfo method) {
		return getClassName(cls) + "." + getMethodDescription(cls, method);	
	}

	public boolean isPublic(Object o) {
		
		// Any object that is not one of the three javassist types, null included, gives null and
		// so false.
		Integer accessFlags =
			o instanceof ClassFile ? Integer.valueOf(((ClassFile)o).getAccessFlags()) :
			o instanceof FieldInfo ? Integer.valueOf(((FieldInfo)o).getAccessFlags()) :
			o instanceof MethodInfo ? Integer.valueOf(((MethodInfo)o).getAccessFlags()) : null;
		
		return accessFlags != null && AccessFlags.isPublic(accessFlags);
	
	}

	public String getClassName(ClassFile cls) {
		return cls.getName();
	}

	public String getSuperClassName(ClassFile cls) {
		return cls.getSuperclass();
	}

	public List<String> getInterfaces(ClassFile cls) {
		// Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
		// remove entries.
		return Arrays.asList(cls.getInterfaces());
	}

	@SuppressWarnings("unchecked")
	private List<String> getAnnotationNames(AnnotationsAttribute... annotationsAttributes) {
		
		List<String> result = Lists.newArrayList();
		
		if (annotationsAttributes != null) {
		
			for (AnnotationsAttribute annotationsAttribute : annotationsAttributes) {
			
				// A missing attribute arrives as null and simply contributes no names.
				if (annotationsAttribute != null) {
			
					for (Annotation annotation : annotationsAttribute.getAnnotations())
						result.add(annotation.getTypeName());
				
				}
			
			}
		
		}
		
		return result;
	
	}
	
	private List<String> getAnnotationNames(Annotation[] annotations) {
		
		List<String> result = Lists.newArrayList();
		
		for (Annotation annotation : annotations)
			result.add(annotation.getTypeName());
		
		return result;
	
	}
	
	private List<String> parseTypes(String descriptors) {
		
		List<String> result = Lists.newArrayList();
		
		if (descriptors == null || descriptors.length() == 0)
			return result;
		
		List<Integer> indices = Lists.newArrayList();

		// Descriptor.Iterator yields the start index of each type in a run of concatenated
		// descriptors.
		Descriptor.Iterator iterator = new Descriptor.Iterator(descriptors);

		while (iterator.hasNext())
			indices.add(iterator.next());

		// The length is added as an end marker so each type spans indices[i] to indices[i+1]; for
		// "I[Ljava/lang/String;" the indices 0, 1, 20 give "I" and "[Ljava/lang/String;",
		// converted to "int" and "java.lang.String[]".
		indices.add(descriptors.length());

		for (int i = 0; i < indices.size() - 1; i++) {
			
			int start = indices.get(i);
			String type = descriptors.substring(start, indices.get(i + 1));
			String name = Descriptor.toClassName(type);
			result.add(name);
		
		}
		
		return result;
	
	}

}
