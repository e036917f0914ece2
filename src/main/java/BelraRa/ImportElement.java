/*
 * Handles an import tag in a script. The constructor reads the tag's attributes once; only lib,
 * prefix and ns are accepted, compared without regard to case, and an unknown attribute, a missing
 * lib, or a prefix without ns throws rvc while the tag is parsed. Each attribute is kept as an ssc
 * built from its raw text and evaluated against the frame only when a(frame) runs, so values can
 * differ per run. a(frame) then resolves the library path and registers it, with ns and prefix,
 * through frame.d(). baseDir is taken from the context at parse time and is the third place
 * searched.
 */
package BelraRa;

import java.util.Enumeration;

class ImportElement implements fuc {
   /**
    * Four spellings of the tag are known; tagName, used in error messages, comes from
    * IMPORT_NAME.a(context).
    */
   static final huc IMPORT_NAME = new huc("import", "rsb:import", "api:import", "arc:import");
   private String tagName = null;
   private ssc libAttr;
   protected src context;
   private ssc nsAttr;
   private ssc prefixAttr;
   private String baseDir = null;

   public ImportElement(src context) throws rvc {
      this.context = context;
      this.tagName = IMPORT_NAME.a(context);
      this.baseDir = this.context.l.n;
      guc.a(context.f());
      Enumeration attributes = this.context.b.elements();

      while(attributes.hasMoreElements()) {
         rrc attribute = (rrc)attributes.nextElement();
         String name = attribute.a();
         String value = attribute.c();
         if (name.equalsIgnoreCase("lib")) {
            this.libAttr = new ssc(value, this.context);
         } else if (name.equalsIgnoreCase("prefix")) {
            this.prefixAttr = new ssc(value, this.context);
         } else {
            // Reached for any name other than lib and prefix, so ns is the only further name
            // allowed.
            if (!name.equalsIgnoreCase("ns")) {
               throw new rvc(this.getTagName(), "Unknown attribute " + name + ".", this.context);
            }

            this.nsAttr = new ssc(value, this.context);
         }
      }

      if (this.libAttr == null) {
         throw new rvc(this.getTagName(), "Attribute 'lib' must be specified for " + this.getTagName() + ".", this.context);
      } else if (this.prefixAttr != null && this.nsAttr == null) {
         throw new rvc(this.getTagName(), "Attribute 'ns' must be specified with the 'prefix' attribute in " + this.getTagName() + ".", this.context);
      }
   }

   /**
    * Tries candidates in order, each as given and then with ".jar": relative to frame.d.F, then
    * the '~' form via vxb.d, then baseDir, then vxb.b. The first that TextUtil.fileExists accepts
    * wins. If none does, or TextUtil.isAbsolutePath(lib) holds, lib is used unchanged.
    */
   @Override
   public void a(qtc frame) throws DriverException {
      String lib = this.libAttr.a(frame);
      resolve:
      if (!TextUtil.isAbsolutePath(lib)) {
         String scriptPath = TextUtil.combinePath(frame.d.F, lib);
         if (TextUtil.fileExists(scriptPath)) {
            lib = scriptPath;
         } else if (TextUtil.fileExists(scriptPath + ".jar")) {
            lib = scriptPath + ".jar";
         } else {
            String candidate;
            // The '~' form is tried only when lib contains a '~'.
            if (lib.indexOf('~') != -1) {
               candidate = vxb.d(frame, lib);
               if (TextUtil.fileExists(candidate)) {
                  lib = candidate;
                  // break resolve ends the whole search with this candidate, skipping the baseDir
                  // and vxb.b steps.
                  break resolve;
               }

               if (TextUtil.fileExists(candidate + ".jar")) {
                  lib = candidate + ".jar";
                  break resolve;
               }
            }

            candidate = TextUtil.combinePath(this.baseDir, lib);
            if (TextUtil.fileExists(candidate)) {
               lib = candidate;
            } else if (TextUtil.fileExists(candidate + ".jar")) {
               lib = candidate + ".jar";
            } else {
               String resolved = vxb.b(frame, lib).a;
               if (TextUtil.fileExists(resolved)) {
                  lib = resolved;
               } else {
                  String resolvedJar = vxb.b(frame, lib + ".jar").a;
                  if (TextUtil.fileExists(resolvedJar)) {
                     lib = resolvedJar;
                  }
               }
            }
         }
      }

      // ns and prefix are null when the tag did not give them.
      String ns = this.nsAttr != null ? this.nsAttr.a(frame) : null;
      String prefix = this.prefixAttr != null ? this.prefixAttr.a(frame) : null;
      frame.d().a(lib, ns, prefix);
   }

   public String getTagName() {
      return this.tagName;
   }
}
