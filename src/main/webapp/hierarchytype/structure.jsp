<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="/WEB-INF/rich.tld" prefix="rich" %>
<%-- The structure of a hierarchy type (JSF 1.2, served as structure.jsf; StructureDispatchAction puts
     the type's id in the session): the tree of its nodes, filtered by internal or external entity
     and name; the parties (a legal entity hierarchy) or the internal processing entities and books
     (a booking hierarchy) not yet in it, each filtered by name. Tick an entry and drop it onto a
     node or onto the tree; select a node to delete it; save (for a user holding the update task)
     stages the structure for authorisation. The session bean is treeData (TreeData). --%>
<f:view>
<f:loadBundle basename="resources.ApplicationResources" var="msg"/>
<html>
<head><title><h:outputText value="#{msg['label.hierarchy.structure.structure']}"/></title></head>
<body>
<h1><h:outputText value="#{treeData.hierarchyName}"/> - <h:outputText value="#{msg['label.hierarchy.structure.structure']}"/></h1>
<p><h:outputText value="#{treeData.hierarchyNiceClass}"/></p>
<p class="messages"><h:outputText id="message" value="#{treeData.message}"/></p>
<h:form id="structure">
  <h:outputText value="#{msg['label.hierarchy.structure.show']}"/>
  <h:selectOneMenu id="filterInternalExternalFlag" value="#{treeData.filterInternalExternalFlag}">
    <f:selectItem itemValue="" itemLabel="#{msg['label.hierarchy.structure.all']}"/>
    <f:selectItem itemValue="I" itemLabel="#{msg['label.hierarchy.structure.internal']}"/>
    <f:selectItem itemValue="E" itemLabel="#{msg['label.hierarchy.structure.external']}"/>
  </h:selectOneMenu>
  <h:outputText value="#{msg['label.hierarchy.structure.name']}"/> <h:inputText id="filterEntityName" value="#{treeData.filterEntityName}"/>
  <h:commandButton id="filterTree" value="#{msg['label.hierarchy.structure.filter']}"/>
  <rich:tree id="tree" binding="#{treeData.tree}" value="#{treeData.data}" var="node" nodes="visibleChildren"
      nodeSelectListener="#{treeData.processSelection}" dropListener="#{treeData.processDrop}"
      changeExpandListener="#{treeData.processExpand}"><h:outputText value="#{node.name}"/></rich:tree>
  <h:commandButton id="delete" value="#{msg['label.hierarchy.structure.delete']}" action="#{treeData.delete}"/>
  <h:commandButton id="save" value="#{msg['label.hierarchy.structure.save']}" action="#{treeData.update}" rendered="#{treeData.permissionToUpdate}"/>

  <h:panelGroup rendered="#{treeData.hierarchyClass == 'PARTY_LEGAL'}">
    <h2><h:outputText value="#{msg['label.hierarchy.structure.parties']}"/></h2>
    <h:inputText id="filterParty" value="#{treeData.filterParty}"/>
    <h:commandButton id="filterParties" value="#{msg['label.hierarchy.structure.filter']}" action="#{treeData.loadReferenceData}"/>
    <h:dataTable id="parties" value="#{treeData.PL}" var="item">
      <h:column><rich:dragSupport id="drag" dragValue="#{item}"/><h:outputText value="#{item.name}"/></h:column>
    </h:dataTable>
  </h:panelGroup>
  <h:panelGroup rendered="#{treeData.hierarchyClass == 'IPE_BOOK'}">
    <h2><h:outputText value="#{msg['label.hierarchy.structure.ipes']}"/></h2>
    <h:inputText id="filterIPE" value="#{treeData.filterIPE}"/>
    <h:commandButton id="filterIPEs" value="#{msg['label.hierarchy.structure.filter']}" action="#{treeData.loadReferenceData}"/>
    <h:dataTable id="ipes" value="#{treeData.IPE}" var="item">
      <h:column><rich:dragSupport id="drag" dragValue="#{item}"/><h:outputText value="#{item.name}"/></h:column>
    </h:dataTable>
    <h2><h:outputText value="#{msg['label.hierarchy.structure.books']}"/></h2>
    <h:inputText id="filterBook" value="#{treeData.filterBook}"/>
    <h:commandButton id="filterBooks" value="#{msg['label.hierarchy.structure.filter']}" action="#{treeData.loadReferenceData}"/>
    <h:dataTable id="books" value="#{treeData.book}" var="item">
      <h:column><rich:dragSupport id="drag" dragValue="#{item}"/><h:outputText value="#{item.name}"/></h:column>
    </h:dataTable>
  </h:panelGroup>
</h:form>
<p><a href="<%= request.getContextPath() %>/hierarchyTypesBack.do"><h:outputText value="#{msg['button.back']}"/></a></p>
</body>
</html>
</f:view>
