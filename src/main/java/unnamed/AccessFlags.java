package unnamed;

public class AccessFlags {
    
    /**
     * Several constants below share a bit (VOLATILE/BRIDGE 64, VARARGS/TRANSIENT 128,
     * SUPER/SYNCHRONIZED 32), so the meaning of a bit depends on whether the flags describe a
     * class, field or method.
     */
    public static final int PUBLIC = 1;
    public static final int PRIVATE = 2;
    public static final int PROTECTED = 4;
    public static final int STATIC = 8;
    public static final int FINAL = 16;
    public static final int SYNCHRONIZED = 32;
    public static final int VOLATILE = 64;
    public static final int BRIDGE = 64;
    public static final int VARARGS = 128;
    public static final int TRANSIENT = 128;
    public static final int NATIVE = 256;
    public static final int INTERFACE = 512;
    public static final int ABSTRACT = 1024;
    public static final int STRICT = 2048;
    public static final int SYNTHETIC = 4096;
    public static final int ANNOTATION = 8192;
    public static final int ENUM = 16384;
    public static final int MANDATORY = 32768;
    public static final int SUPER = 32;
    
    /**
     * Return public access.
     *
     * @return Original flags minus restrictive flags.
     * @param accflags Access flags.
     */
    public static int withPublic(int accflags) {
        // & binds tighter than |, so the other access bits are cleared before PUBLIC is set, and
        // all other bits are kept. Example: PRIVATE|STATIC = 10 becomes 8 | 1 = 9.
        return accflags & ~(PROTECTED | PRIVATE) | PUBLIC;
    }
    
    /**
     * Return protected access.
     *
     * @return Original flags minus restrictive flags.
     * @param accflags Access flags.
     */
    public static int withProtected(int accflags) {
        return accflags & ~(PUBLIC | PRIVATE) | PROTECTED;
    }
    
    /**
     * Return private access.
     *
     * @return Original flags minus restrictive flags.
     * @param accflags Access flags.
     */
    public static int withPrivate(int accflags) {
        return accflags & ~(PUBLIC | PROTECTED) | PRIVATE;
    }
    
    /**
     * Return package access.
     *
     * @return Original flags minus restrictive flags.
     * @param accflags Access flags.
     */
    public static int withoutAccess(int accflags) {
        // Only the three access bits are cleared, so STATIC, FINAL and the rest survive.
        return accflags & ~(PUBLIC | PROTECTED | PRIVATE);
    }
    
    /**
     * Checks if flags indicate public access.
     *
     * @return True if flags describe a public entity.
     * @param accflags Access flags.
     */
    public static boolean isPublic(int accflags) {
        return (accflags & PUBLIC) != 0;
    }
    
    /**
     * Checks if flags indicate protected access.
     *
     * @return True if flags describe a protected entity.
     * @param accflags Access flags.
     */
    public static boolean isProtected(int accflags) {
        return (accflags & PROTECTED) != 0;
    }
    
    /**
     * Checks if flags indicate private access.
     *
     * @return True if flags describe a private entity.
     * @param accflags Access flags.
     */
    public static boolean isPrivate(int accflags) {
        return (accflags & PRIVATE) != 0;
    }
    
    /**
     * Checks if flags indicate package access.
     *
     * @return True if flags describe a package entity.
     * @param accflags Access flags.
     */
    public static boolean isPackagePrivate(int accflags) {
        // True only when none of the three access bits is set, so a value of 0 counts as package
        // access.
        return (accflags & (PUBLIC | PROTECTED | PRIVATE)) == 0;
    }
    
    /**
     * Unsets flags that are specified as set in the 'clearBit' argument.
     *
     * @return Original flags minus flags present in 'clearBit' argument.
     * @param accflags Access flags to clear a flag in.
     * @param clearBit Bit flag to clear.
     */
    public static int clearFlag(int accflags, int clearBit) {
        // clearBit may hold several bits, and all of them are cleared. A clearBit of 0 returns the
        // flags unchanged.
        return accflags & ~clearBit;
    }
    
    /**
     * Returns the modifier unchanged; modifiers already use the flag values.
     */
    public static int normalizeModifier(int modifier) {
        return modifier;
    }
    
    /**
     * Returns the flags unchanged.
     */
    public static int normalizeFlags(int accflags) {
        return accflags;
    }
    
}
